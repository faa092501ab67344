/*
 * Holds a parsed version-check reply and decides from it whether the app named by a package can be
 * updated. All derived getters read only the first entry of collection. getApkUrl and getMd5 walk
 * that entry's file list the same way, so the URL and the checksum they return come from the same
 * file. getVersionName and getVersionMessage fall back to fixed strings when data is missing.
 * updateEnable combines these getters with a dot-by-dot version comparison. The nested static
 * classes mirror the reply's structure and hold plain fields only.
 */
package com.pelvevik.modulebase.update.response;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigInteger;
import java.util.List;

public class CheckVersionResponse {

    private boolean success;
    private String code;
    private String message;
    private MetaDTO meta;
    private ErrorsDTO errors;
    private int size;
    /**
     * Only index 0 is read by the derived getters; later entries are carried but ignored. size is
     * stored separately and is never checked against this list.
     */
    private List<VersionBean> collection;

    /**
     * 是否可以更新
     */
    public boolean updateEnable(String packageName) {
        // All three values are read before any check. getVersionName never returns null, so the
        // equals call below cannot throw.
        String apkUrl = getApkUrl();
        String md5 = getMd5();
        String versionName = getVersionName();

        // packageName's installed version name, compared below against the server's versionCode string.
        String currentName = AppUtils.getAppVersionName(packageName);

        // With no .apk URL there is nothing to download, so the answer is false whatever the
        // versions are.
        if (StringUtils.isEmpty(apkUrl)) {
            return false;
        }

        // An empty checksum also blocks the update, even when a URL exists, so the download can
        // always be checked against this value.
        if (StringUtils.isEmpty(md5)) {
            return false;
        }

        // This is the fallback string from getVersionName, which means the first entry has no
        // versionCode.
        if (versionName.equals("未知版本")) {
            return false;
        }

        // Dot-separated parts are compared one by one, numerically when both are digits: "1.10.0"
        // vs "1.9.0" gives a positive result and an update. Missing parts count as "0". Equal names
        // give 0, so no update.
        if (compareVersionNames(versionName, currentName) > 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns a negative, zero or positive result like Comparable. Parts made only of digits are
     * compared as BigInteger, so long digit runs cannot overflow and leading zeros are ignored:
     * "1.05" equals "1.5". Any other part uses String.compareTo. For example, "1.2a" against
     * "1.10" compares "2a" with "10" as text, and '2' > '1' makes the result positive.
     */
    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Runs to the longer array's length. A missing part becomes "0", so "1.0" against "1"
        // gives 0 and "1.0.1" against "1" gives a positive result.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                c = x.compareTo(y);
            }
            // The first unequal part decides; later parts are not looked at.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Takes the versionCode, not any name field, of the first entry. A null or empty code, or an
     * empty list, yields the fixed fallback string that updateEnable checks for.
     */
    public String getVersionName() {
        VersionBean versionBean = null;
        if (collection != null && !collection.isEmpty()) {
            versionBean = collection.get(0);
        }

        if (versionBean != null && !StringUtils.isEmpty(versionBean.getVersionCode())) {
            return versionBean.getVersionCode();
        }
        return "未知版本";
    }

    /**
     * Returns the first entry's configs.updateContent, or a fixed default release note when that
     * entry, its configs or the content is missing or empty. The result is therefore never null.
     */
    public String getVersionMessage() {
        VersionBean versionBean = null;
        if (collection != null && !collection.isEmpty()) {
            versionBean = collection.get(0);
        }

        if (versionBean != null && versionBean.configs != null) {
            if (!StringUtils.isEmpty(versionBean.configs.updateContent)) {
                return versionBean.configs.updateContent;
            }
        }

        return "1、修复了部分已知问题；";
    }

    /**
     * Scans the first entry's files in order. For each file only the first URL is examined, and
     * the first URL that contains ".apk" anywhere is returned. Files that are null, have no URLs
     * or have an empty first URL are skipped. Returns null when nothing matches.
     */
    public String getApkUrl() {
        VersionBean versionBean = null;
        if (collection != null && !collection.isEmpty()) {
            versionBean = collection.get(0);
        }
        if (versionBean != null && versionBean.versionFiles != null) {
            for (VersionBean.VersionFilesBean versionFile : versionBean.versionFiles) {
                if (versionFile == null) {
                    continue;
                }

                if (versionFile.urls == null || versionFile.urls.isEmpty()) {
                    continue;
                }

                if (StringUtils.isEmpty(versionFile.urls.get(0))) {
                    continue;
                }

                if (versionFile.urls.get(0).contains(".apk")) {
                    return versionFile.urls.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Uses the same skip and match rules as getApkUrl, so it returns the md5Code of the very file
     * whose URL getApkUrl picks. It may return null even when a URL was found, if that file's
     * md5Code is null.
     */
    public String getMd5() {
        VersionBean versionBean = null;
        if (collection != null && !collection.isEmpty()) {
            versionBean = collection.get(0);
        }
        if (versionBean != null && versionBean.versionFiles != null) {
            for (VersionBean.VersionFilesBean versionFile : versionBean.versionFiles) {
                if (versionFile == null) {
                    continue;
                }

                if (versionFile.urls == null || versionFile.urls.isEmpty()) {
                    continue;
                }

                if (StringUtils.isEmpty(versionFile.urls.get(0))) {
                    continue;
                }

                if (versionFile.urls.get(0).contains(".apk")) {
                    return versionFile.md5Code;
                }
            }
        }
        return null;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<VersionBean> getCollection() {
        return collection;
    }

    public void setCollection(List<VersionBean> collection) {
        this.collection = collection;
    }

    public ErrorsDTO getErrors() {
        return errors;
    }

    public void setErrors(ErrorsDTO errors) {
        this.errors = errors;
    }

    public MetaDTO getMeta() {
        return meta;
    }

    public void setMeta(MetaDTO meta) {
        this.meta = meta;
    }

    /**
     * Request metadata; nothing in this class reads it.
     */
    public static class MetaDTO {

        private long timestamp;
        private String requestId;

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Has no fields, so any error details in the reply are not kept here.
     */
    public static class ErrorsDTO {
    }

    /**
     * One published version. updateEnable depends on versionCode and versionFiles, and
     * getVersionMessage on configs.
     */
    public static class VersionBean {

        private String id;
        private String appId;
        /**
         * Compared as a dot-separated version string against the installed app's version name, so
         * it must follow the same format.
         */
        private String versionCode;
        private ConfigsDTO configs;
        private List<VersionFilesBean> versionFiles;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public ConfigsDTO getConfigs() {
            return configs;
        }

        public void setConfigs(ConfigsDTO configs) {
            this.configs = configs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Carried with the entry but not read by the update check in this class.
         */
        private boolean needRollback;
        private int pollIntervalSecond;
        private int taskIntervalSecond;

        public boolean isNeedRollback() {
            return needRollback;
        }

        public void setNeedRollback(boolean needRollback) {
            this.needRollback = needRollback;
        }

        public int getPollIntervalSecond() {
            return pollIntervalSecond;
        }

        public void setPollIntervalSecond(int pollIntervalSecond) {
            this.pollIntervalSecond = pollIntervalSecond;
        }

        public int getTaskIntervalSecond() {
            return taskIntervalSecond;
        }

        public void setTaskIntervalSecond(int taskIntervalSecond) {
            this.taskIntervalSecond = taskIntervalSecond;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public List<VersionFilesBean> getVersionFiles() {
            return versionFiles;
        }

        public void setVersionFiles(List<VersionFilesBean> versionFiles) {
            this.versionFiles = versionFiles;
        }

        /**
         * Per-version settings; getVersionMessage reads updateContent as the release note.
         */
        public static class ConfigsDTO {

            private int updateTimeType;
            private int updateStrategyType;
            private String updateTimeParam;
            private boolean isCompareUpdateFile;
            private boolean isPreDownload;
            private int signatureType;
            /**
             * Text shown as release notes. An empty value is replaced by getVersionMessage's
             * default text.
             */
            private String updateContent;

            /**
             * The getter names add a second "is" in front of the field names; a caller must use
             * these exact names.
             */
            public boolean isIsCompareUpdateFile() {
                return isCompareUpdateFile;
            }

            public void setIsCompareUpdateFile(boolean isCompareUpdateFile) {
                this.isCompareUpdateFile = isCompareUpdateFile;
            }

            public boolean isIsPreDownload() {
                return isPreDownload;
            }

            public void setIsPreDownload(boolean isPreDownload) {
                this.isPreDownload = isPreDownload;
            }

            public int getSignatureType() {
                return signatureType;
            }

            public void setSignatureType(int signatureType) {
                this.signatureType = signatureType;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public void setUpdateContent(String updateContent) {
                this.updateContent = updateContent;
            }

            public int getUpdateStrategyType() {
                return updateStrategyType;
            }

            public void setUpdateStrategyType(int updateStrategyType) {
                this.updateStrategyType = updateStrategyType;
            }

            public String getUpdateTimeParam() {
                return updateTimeParam;
            }

            public void setUpdateTimeParam(String updateTimeParam) {
                this.updateTimeParam = updateTimeParam;
            }

            public int getUpdateTimeType() {
                return updateTimeType;
            }

            public void setUpdateTimeType(int updateTimeType) {
                this.updateTimeType = updateTimeType;
            }
        }

        /**
         * One downloadable file of a version. getApkUrl and getMd5 look only at the first URL in
         * urls.
         */
        public static class VersionFilesBean {

            private String id;
            private String fileName;
            /**
             * Typed as Object, so a caller must check its runtime type before using it.
             */
            private Object fileVersionString;
            /**
             * Returned by getMd5 for the matching file. When it is empty, updateEnable refuses the
             * update.
             */
            private String md5Code;
            private String crc32Code;
            private boolean hasSign;
            private VersionFileConfigVODTO versionFileConfigVO;
            /**
             * Only element 0 is examined when the file is matched. Any further URLs are never
             * returned by getApkUrl.
             */
            private List<String> urls;

            public String getCrc32Code() {
                return crc32Code;
            }

            public void setCrc32Code(String crc32Code) {
                this.crc32Code = crc32Code;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public Object getFileVersionString() {
                return fileVersionString;
            }

            public void setFileVersionString(Object fileVersionString) {
                this.fileVersionString = fileVersionString;
            }

            public boolean isHasSign() {
                return hasSign;
            }

            public void setHasSign(boolean hasSign) {
                this.hasSign = hasSign;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMd5Code() {
                return md5Code;
            }

            public void setMd5Code(String md5Code) {
                this.md5Code = md5Code;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public VersionFileConfigVODTO getVersionFileConfigVO() {
                return versionFileConfigVO;
            }

            public void setVersionFileConfigVO(VersionFileConfigVODTO versionFileConfigVO) {
                this.versionFileConfigVO = versionFileConfigVO;
            }

            /**
             * Per-file flags; nothing in this class reads them when it decides on the update.
             */
            public static class VersionFileConfigVODTO {

                private boolean hasDefender;
                private boolean isAutoRun;
                private boolean isUpdatedRun;
                private boolean isService;
                private boolean isCheckSignature;
                private boolean isCheckFileVersion;
                private boolean isOverride;

                public boolean isHasDefender() {
                    return hasDefender;
                }

                public void setHasDefender(boolean hasDefender) {
                    this.hasDefender = hasDefender;
                }

                public boolean isIsAutoRun() {
                    return isAutoRun;
                }

                public void setIsAutoRun(boolean isAutoRun) {
                    this.isAutoRun = isAutoRun;
                }

                public boolean isIsCheckFileVersion() {
                    return isCheckFileVersion;
                }

                public void setIsCheckFileVersion(boolean isCheckFileVersion) {
                    this.isCheckFileVersion = isCheckFileVersion;
                }

                public boolean isIsCheckSignature() {
                    return isCheckSignature;
                }

                public void setIsCheckSignature(boolean isCheckSignature) {
                    this.isCheckSignature = isCheckSignature;
                }

                public boolean isIsOverride() {
                    return isOverride;
                }

                public void setIsOverride(boolean isOverride) {
                    this.isOverride = isOverride;
                }

                public boolean isIsService() {
                    return isService;
                }

                public void setIsService(boolean isService) {
                    this.isService = isService;
                }

                public boolean isIsUpdatedRun() {
                    return isUpdatedRun;
                }

                public void setIsUpdatedRun(boolean isUpdatedRun) {
                    this.isUpdatedRun = isUpdatedRun;
                }
            }
        }
    }
}
