package com.caltalin.lock;

public final class R {
    private R() {}

    public static final class attr {
        public static int lock_autoLink = 2130969387;
        public static int lock_lineColor = 2130969388;
        public static int lock_lineErrorColor = 2130969389;
        public static int lock_lineWidth = 2130969390;
        public static int lock_nodeAreaExpand = 2130969391;
        public static int lock_nodeErrorSrc = 2130969392;
        public static int lock_nodeOnAnim = 2130969393;
        public static int lock_nodeOnSrc = 2130969394;
        public static int lock_nodeSize = 2130969395;
        public static int lock_nodeSrc = 2130969396;
        public static int lock_padding = 2130969397;
        public static int lock_spacing = 2130969398;
        public static int lock_vibrateTime = 2130969399;

        private attr() {}
    }

    public static final class string {
        public static int app_name = 2131820582;

        private string() {}
    }

    public static final class styleable {
        public static int PatternLockView_lock_autoLink = 0;
        public static int PatternLockView_lock_lineColor = 1;
        public static int PatternLockView_lock_lineErrorColor = 2;
        public static int PatternLockView_lock_lineWidth = 3;
        public static int PatternLockView_lock_nodeAreaExpand = 4;
        public static int PatternLockView_lock_nodeErrorSrc = 5;
        public static int PatternLockView_lock_nodeOnAnim = 6;
        public static int PatternLockView_lock_nodeOnSrc = 7;
        public static int PatternLockView_lock_nodeSize = 8;
        public static int PatternLockView_lock_nodeSrc = 9;
        public static int PatternLockView_lock_padding = 10;
        public static int PatternLockView_lock_spacing = 11;
        public static int PatternLockView_lock_vibrateTime = 12;
        public static int[] PatternLockView = {2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399};

        private styleable() {}
    }
}
