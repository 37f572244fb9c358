package com.pridarel.lib;

public final class R {
    public static final class drawable {
        public static final int yw_1222_0335=0x7F02008B;
        public static final int yw_1222_0335_mwua=0x7F02008C;
    }
    public static final class string {
    	public static final int app_name=0x7F070000;
    }
}
