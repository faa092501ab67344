package com.pelvevik.keyboard;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int kkbCancelDrawable = 2130969265;
        public static int kkbCapitalDrawable = 2130969266;
        public static int kkbCapitalLockDrawable = 2130969267;
        public static int kkbDeleteDrawable = 2130969268;
        public static int kkbDoneKeyBackground = 2130969269;
        public static int kkbKeyDoneText = 2130969270;
        public static int kkbKeyDoneTextColor = 2130969271;
        public static int kkbKeyDoneTextSize = 2130969272;
        public static int kkbKeyIconColor = 2130969273;
        public static int kkbKeyNoneTextColor = 2130969274;
        public static int kkbKeySpecialTextColor = 2130969275;
        public static int kkbNoneKeyBackground = 2130969276;
        public static int kkbSpaceDrawable = 2130969277;
        public static int kkbSpecialKeyBackground = 2130969278;

        private attr() {
        }
    }

    public static final class color {
        public static int king_keyboard_done_key_bg_normal = 2131099847;
        public static int king_keyboard_done_key_bg_pressed = 2131099848;
        public static int king_keyboard_key_bg_normal = 2131099849;
        public static int king_keyboard_key_bg_pressed = 2131099850;
        public static int king_keyboard_key_bg_shade = 2131099851;
        public static int king_keyboard_key_done_text_color = 2131099852;
        public static int king_keyboard_key_icon_color = 2131099853;
        public static int king_keyboard_key_none_text_color = 2131099854;
        public static int king_keyboard_key_special_text_color = 2131099855;
        public static int king_keyboard_key_text_color = 2131099856;
        public static int king_keyboard_none_key_bg_normal = 2131099857;
        public static int king_keyboard_none_key_bg_pressed = 2131099858;
        public static int king_keyboard_special_key_bg_normal = 2131099859;
        public static int king_keyboard_special_key_bg_pressed = 2131099860;

        private color() {
        }
    }

    public static final class dimen {
        public static int king_keyboard_done_text_size = 2131165379;
        public static int king_keyboard_horizontal_gap = 2131165380;
        public static int king_keyboard_key_elevation = 2131165381;
        public static int king_keyboard_key_height = 2131165382;
        public static int king_keyboard_key_height2 = 2131165383;
        public static int king_keyboard_key_height3 = 2131165384;
        public static int king_keyboard_key_radius = 2131165385;
        public static int king_keyboard_label_text_size = 2131165386;
        public static int king_keyboard_preview_height = 2131165387;
        public static int king_keyboard_text_size = 2131165388;
        public static int king_keyboard_vertical_gap = 2131165389;
        public static int king_keyboard_view_padding_bottom = 2131165390;
        public static int king_keyboard_view_padding_top = 2131165391;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int king_keyboard_done_key_bg_normal = 2131231107;
        public static int king_keyboard_done_key_bg_pressed = 2131231108;
        public static int king_keyboard_done_key_bg_selector = 2131231109;
        public static int king_keyboard_key_all_caps = 2131231110;
        public static int king_keyboard_key_bg_normal = 2131231111;
        public static int king_keyboard_key_bg_pressed = 2131231112;
        public static int king_keyboard_key_bg_selector = 2131231113;
        public static int king_keyboard_key_cancel = 2131231114;
        public static int king_keyboard_key_cap = 2131231115;
        public static int king_keyboard_key_delete = 2131231116;
        public static int king_keyboard_key_license_plate = 2131231117;
        public static int king_keyboard_key_license_plate_number = 2131231118;
        public static int king_keyboard_key_lower = 2131231119;
        public static int king_keyboard_key_space = 2131231120;
        public static int king_keyboard_none_key_bg_selector = 2131231121;
        public static int king_keyboard_special_key_bg_normal = 2131231122;
        public static int king_keyboard_special_key_bg_pressed = 2131231123;
        public static int king_keyboard_special_key_bg_selector = 2131231124;
        public static int king_keyboard_view_bg = 2131231125;

        private drawable() {
        }
    }

    public static final class id {
        public static int keyboardView = 2131296868;

        private id() {
        }
    }

    public static final class layout {
        public static int king_keyboard_container = 2131493052;

        private layout() {
        }
    }

    public static final class string {
        public static int king_keyboard_key_back_text = 2131820661;
        public static int king_keyboard_key_done_text = 2131820662;
        public static int king_keyboard_key_more_text = 2131820663;

        private string() {
        }
    }

    public static final class styleable {
        public static int KingKeyboardView_android_keyBackground;
        public static int King_KeyboardView_android_labelTextSize = 4;
        public static int King_Keyboard_android_verticalGap = 3;


        public static int[] KingKeyboardView = new int[]{
                16843315, 16843316, 16843317, 16843318, R.attr.kkbCancelDrawable,
                R.attr.kkbCapitalDrawable, R.attr.kkbCapitalLockDrawable, R.attr.kkbDeleteDrawable,
                R.attr.kkbDoneKeyBackground, R.attr.kkbKeyDoneText, R.attr.kkbKeyDoneTextColor,
                R.attr.kkbKeyDoneTextSize, R.attr.kkbKeyIconColor, R.attr.kkbKeyNoneTextColor,
                R.attr.kkbKeySpecialTextColor, R.attr.kkbNoneKeyBackground, R.attr.kkbSpaceDrawable,
                R.attr.kkbSpecialKeyBackground
        };

        public static int King_KeyboardView_android_keyBackground = 2;


        public static int KingKeyboardView_kkbCancelDrawable = 4;
        public static int KingKeyboardView_kkbCapitalDrawable = 5;
        public static int KingKeyboardView_kkbCapitalLockDrawable = 6;
        public static int KingKeyboardView_kkbDeleteDrawable = 7;
        public static int KingKeyboardView_kkbDoneKeyBackground = 8;
        public static int KingKeyboardView_kkbKeyDoneText = 9;
        public static int KingKeyboardView_kkbKeyDoneTextColor = 10;
        public static int KingKeyboardView_kkbKeyDoneTextSize = 11;
        public static int KingKeyboardView_kkbKeyIconColor = 12;
        public static int KingKeyboardView_kkbKeyNoneTextColor = 13;
        public static int KingKeyboardView_kkbKeySpecialTextColor = 14;
        public static int KingKeyboardView_kkbNoneKeyBackground = 15;
        public static int KingKeyboardView_kkbSpaceDrawable = 16;
        public static int KingKeyboardView_kkbSpecialKeyBackground = 17;

        public static  int King_Keyboard[] = {
                16843325, 16843326, 16843327, 16843328
        };

        public static  int[] King_KeyboardView = {
                16843105, 16843108, 16843315, 16843316, 16843317, 16843318,
                16843319, 16843320, 16843321, 16843322, 16843323
        };


        public static  int[] King_KeyboardViewPreviewState = {
                16843324
        };

        public static int[] King_Keyboard_Key = {
                16843330, 16843331, 16843332, 16843333, 16843334, 16843335,
                16843336, 16843337, 16843338, 16843339, 16843340, 16843341
        };


        public static int[] King_Keyboard_Row = new int[]{
                16843329,
                16843341
        };

        public static int King_Keyboard_android_keyWidth = 0;
        public static int King_Keyboard_android_keyHeight = 1;


        public static int KingKeyboardView_android_keyTextSize = 1;
        public static int KingKeyboardView_android_labelTextSize = 2;
        public static int KingKeyboardView_android_keyTextColor = 3;

        public static int King_Keyboard_Row_android_rowEdgeFlags = 0;
        public static int King_Keyboard_Row_android_keyboardMode = 1;

        public static int King_Keyboard_android_horizontalGap = 2;


        public static int King_Keyboard_Key_android_codes = 0;
        public static int King_Keyboard_Key_android_popupKeyboard = 1;
        public static int King_Keyboard_Key_android_popupCharacters = 2;
        public static int King_Keyboard_Key_android_keyEdgeFlags = 3;
        public static int King_Keyboard_Key_android_isModifier = 4;
        public static int King_Keyboard_Key_android_isSticky = 5;
        public static int King_Keyboard_Key_android_isRepeatable = 6;
        public static int King_Keyboard_Key_android_iconPreview = 7;
        public static int King_Keyboard_Key_android_keyOutputText = 8;
        public static int King_Keyboard_Key_android_keyLabel = 9;
        public static int King_Keyboard_Key_android_keyIcon = 10;
        public static int King_Keyboard_Key_android_keyboardMode = 11;


        public static int King_KeyboardView_android_shadowColor = 0;
        public static int King_KeyboardView_android_shadowRadius = 1;
        public static int King_KeyboardView_android_keyPreviewHeight = 8;
        public static int King_KeyboardView_android_keyTextSize = 3;
        public static int King_KeyboardView_android_keyTextColor = 5;
        public static int King_KeyboardView_android_keyPreviewLayout = 6;
        public static int King_KeyboardView_android_keyPreviewOffset = 7;
        public static int King_KeyboardView_android_verticalCorrection = 9;
        public static int King_KeyboardView_android_popupLayout = 10;

        public static int King_KeyboardViewPreviewState_android_state_long_pressable = 0;

        private styleable() {
        }
    }

    public static final class xml {
        public static int king_keyboard_id_card = 2132017154;
        public static int king_keyboard_letter = 2132017155;
        public static int king_keyboard_letter_number = 2132017156;
        public static int king_keyboard_license_plate = 2132017157;
        public static int king_keyboard_license_plate_more = 2132017158;
        public static int king_keyboard_license_plate_number = 2132017159;
        public static int king_keyboard_license_plate_province = 2132017160;
        public static int king_keyboard_lowercase_letter_only = 2132017161;
        public static int king_keyboard_normal = 2132017162;
        public static int king_keyboard_normal_mode_change = 2132017163;
        public static int king_keyboard_normal_more_symbol = 2132017164;
        public static int king_keyboard_number = 2132017165;
        public static int king_keyboard_number_decimal = 2132017166;
        public static int king_keyboard_phone = 2132017167;
        public static int king_keyboard_uppercase_letter_number_only = 2132017168;
        public static int king_keyboard_uppercase_letter_only = 2132017169;

        private xml() {
        }
    }
}
