package sr.xixi.tdhj;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int boosjn=0x7f040000;
        public static final int bosss=0x7f040001;
        public static final int goumdj=0x7f040002;
        public static final int ldcg=0x7f040003;
        public static final int ldgc=0x7f040004;
        public static final int sound_01=0x7f040005;
        public static final int sound_02=0x7f040006;
        public static final int sound_03=0x7f040007;
        public static final int sound_04=0x7f040008;
        public static final int sound_06=0x7f040009;
        public static final int sound_07=0x7f04000a;
        public static final int sound_09=0x7f04000b;
        public static final int sound_10=0x7f04000c;
        public static final int sound_11=0x7f04000d;
        public static final int sound_12=0x7f04000e;
        public static final int sound_13=0x7f04000f;
        public static final int sound_14=0x7f040010;
        public static final int sound_15=0x7f040011;
        public static final int sound_16=0x7f040012;
        public static final int sound_17=0x7f040013;
        public static final int sound_18=0x7f040014;
        public static final int sound_21=0x7f040015;
        public static final int sound_22=0x7f040016;
        public static final int sound_23=0x7f040017;
        public static final int sound_24=0x7f040018;
        public static final int sound_25=0x7f040019;
        public static final int sound_26=0x7f04001a;
        public static final int sound_27=0x7f04001b;
        public static final int sound_28=0x7f04001c;
        public static final int sound_29=0x7f04001d;
        public static final int sound_30=0x7f04001e;
        public static final int sound_31=0x7f04001f;
        public static final int sound_32=0x7f040020;
        public static final int sound_33=0x7f040021;
        public static final int sound_34=0x7f040022;
        public static final int sound_35=0x7f040023;
        public static final int sound_36=0x7f040024;
        public static final int sound_39=0x7f040025;
        public static final int sound_40=0x7f040026;
        public static final int sound_41=0x7f040027;
        public static final int sound_42=0x7f040028;
        public static final int sound_43=0x7f040029;
        public static final int sound_44=0x7f04002a;
        public static final int sound_45=0x7f04002b;
        public static final int sound_46=0x7f04002c;
        public static final int sound_47=0x7f04002d;
        public static final int sound_48=0x7f04002e;
        public static final int sound_49=0x7f04002f;
        public static final int tasj=0x7f040030;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
