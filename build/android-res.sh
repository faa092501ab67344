#!/bin/bash
# Puts the AARs' classes on the class path (unpacked into target/classes), links the app's and the
# AARs' resources with Debian's aapt2 and writes the R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res-zip $T/generated-sources/r
mkdir -p $T/aar $T/res-zip $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
inputs=()
packages=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  mkdir -p "$d"
  (cd "$d" && jar xf "$T/aars/$n.aar")
  [ -f "$d/classes.jar" ] && unzip -oq "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -oq "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res-zip/$n.zip"
    inputs+=("$T/res-zip/$n.zip")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# R packages that the code imports and that neither an AAR nor the first commit provides
packages+=(com.google.android.material com.caltalin.adroit com.caltalin.toolkit.adapter com.zhihu.matisse com.cjt2325.cameralibrary)
# The first commit's R.java files keep their ids: turn them into aapt2's stable-ids file.
find src/main/java -name R.java -print0 | xargs -0 awk '
  /public static final class [a-z]+/ {match($0,/class [a-z]+/); type=substr($0,RSTART+6,RLENGTH-6)}
  type!="styleable" && /public static int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+;/ {
    gsub(/[;=]/," "); v=$5; if (v !~ /^0x/) v=sprintf("0x%08x", v); print "com.pelvevik.jisu:" type "/" $4 " = " v}' \
  | sort -u > $T/stable-ids.txt
aapt2 compile --dir src/main/res -o $T/res-zip/app.zip
# no generated R where the first commit holds its own R.java (a duplicate class otherwise)
kept=()
for p in "${packages[@]}"; do [ -f "src/main/java/${p//.//}/R.java" ] || kept+=("$p"); done
extra=$(IFS=:; echo "${kept[*]}")
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --stable-ids $T/stable-ids.txt --auto-add-overlay \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) --java $T/generated-sources/r --extra-packages "$extra" -o $T/resources.ap_ \
  "${inputs[@]}" -R $T/res-zip/app.zip
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.pelvevik.jisu
PROPS
