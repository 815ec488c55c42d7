package org.ralnevo.lib.core;

public final class R {
    public static final class integer {
        public static int banner_height_dp = 2131427330;
        public static int banner_width_dp = 2131427331;
    }
}
