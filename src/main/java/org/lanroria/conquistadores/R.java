package org.lanroria.conquistadores;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int AppBackground=0x7f080003;
        public static final int DarkBlue=0x7f080002;
        public static final int LightBlue=0x7f080001;
        public static final int LightGreen=0x7f080000;
        public static final int TabBackground=0x7f080004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int badgetab=0x7f020000;
        public static final int badgetabactive=0x7f020001;
        public static final int class0=0x7f020002;
        public static final int class1=0x7f020003;
        public static final int class2=0x7f020004;
        public static final int class3=0x7f020005;
        public static final int class4=0x7f020006;
        public static final int class5=0x7f020007;
        public static final int class6=0x7f020008;
        public static final int class7=0x7f020009;
        public static final int class8=0x7f02000a;
        public static final int class9=0x7f02000b;
        public static final int classtab=0x7f02000c;
        public static final int classtabactive=0x7f02000d;
        public static final int desblogo=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int logogreen=0x7f020010;
        public static final int tabactiveback=0x7f020011;
    }
    public static final class id {
        public static final int action_settings=0x7f0a000a;
        public static final int btBadges=0x7f0a0005;
        public static final int btClasses=0x7f0a0006;
        public static final int etSearch=0x7f0a0007;
        public static final int gridView=0x7f0a0008;
        public static final int gvContent=0x7f0a0003;
        public static final int ivContent=0x7f0a0009;
        public static final int ivDesb=0x7f0a0001;
        public static final int llTabButtons=0x7f0a0004;
        public static final int search_menu=0x7f0a000b;
        public static final int tvTitle=0x7f0a0002;
        public static final int webView=0x7f0a0000;
    }
    public static final class layout {
        public static final int activity_content_display=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_search=0x7f030002;
        public static final int labeledcontent=0x7f030003;
    }
    public static final class menu {
        public static final int content_display=0x7f090000;
        public static final int main=0x7f090001;
        public static final int search=0x7f090002;
    }
    public static final class raw {
        public static final int badge=0x7f040000;
        public static final int cs0=0x7f040001;
        public static final int cs1=0x7f040002;
        public static final int cs2=0x7f040003;
        public static final int cs3=0x7f040004;
        public static final int cs4=0x7f040005;
        public static final int cs5=0x7f040006;
        public static final int cs6=0x7f040007;
        public static final int cs7=0x7f040008;
        public static final int cs8=0x7f040009;
        public static final int dat=0x7f04000a;
    }
    public static final class string {
        public static final int Classes=0x7f060004;
        public static final int Desbravadores=0x7f060008;
        public static final int Especialidades=0x7f060003;
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int search_menu=0x7f060006;
        public static final int title_activity_content_display=0x7f060005;
        public static final int title_activity_search=0x7f060007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
