package com.talnemex.uikit.core;

/**
 * UI 키트 라이브러리 리소스
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int colorButtonCritical = 0x7f0300fe;
        public static final int colorButtonHigh = 0x7f0300ff;
        public static final int colorButtonLow = 0x7f030100;
        public static final int colorButtonMedium = 0x7f030101;
    }

    public static final class color {
        private color() {}
        public static final int btn_outline_bg_color_selector = 0x7f05002b;
        public static final int btn_stroke_color_selector = 0x7f05002c;
        public static final int text_btn_text_color_selector = 0x7f050338;
        public static final int uikit_black = 0x7f05033b;
        public static final int uikit_bley = 0x7f05033c;
        public static final int uikit_bley_100 = 0x7f05033d;
        public static final int uikit_bley_150 = 0x7f05033e;
        public static final int uikit_bley_200 = 0x7f05033f;
        public static final int uikit_bley_25 = 0x7f050340;
        public static final int uikit_bley_250 = 0x7f050341;
        public static final int uikit_bley_300 = 0x7f050342;
        public static final int uikit_bley_350 = 0x7f050343;
        public static final int uikit_bley_400 = 0x7f050344;
        public static final int uikit_bley_450 = 0x7f050345;
        public static final int uikit_bley_50 = 0x7f050346;
        public static final int uikit_bley_500 = 0x7f050347;
        public static final int uikit_bley_550 = 0x7f050348;
        public static final int uikit_bley_600 = 0x7f050349;
        public static final int uikit_bley_650 = 0x7f05034a;
        public static final int uikit_bley_700 = 0x7f05034b;
        public static final int uikit_bley_750 = 0x7f05034c;
        public static final int uikit_bley_800 = 0x7f05034d;
        public static final int uikit_bley_850 = 0x7f05034e;
        public static final int uikit_bley_900 = 0x7f05034f;
        public static final int uikit_chambray_100 = 0x7f050350;
        public static final int uikit_chambray_200 = 0x7f050351;
        public static final int uikit_chambray_25 = 0x7f050352;
        public static final int uikit_chambray_300 = 0x7f050353;
        public static final int uikit_chambray_400 = 0x7f050354;
        public static final int uikit_chambray_50 = 0x7f050355;
        public static final int uikit_chambray_500 = 0x7f050356;
        public static final int uikit_chambray_600 = 0x7f050357;
        public static final int uikit_chambray_700 = 0x7f050358;
        public static final int uikit_chambray_800 = 0x7f050359;
        public static final int uikit_chambray_900 = 0x7f05035a;
        public static final int uikit_chambray_a100 = 0x7f05035b;
        public static final int uikit_chambray_a200 = 0x7f05035c;
        public static final int uikit_chambray_a400 = 0x7f05035d;
        public static final int uikit_chambray_a700 = 0x7f05035e;
        public static final int uikit_cinnabar_100 = 0x7f05035f;
        public static final int uikit_cinnabar_200 = 0x7f050360;
        public static final int uikit_cinnabar_25 = 0x7f050361;
        public static final int uikit_cinnabar_300 = 0x7f050362;
        public static final int uikit_cinnabar_400 = 0x7f050363;
        public static final int uikit_cinnabar_50 = 0x7f050364;
        public static final int uikit_cinnabar_500 = 0x7f050365;
        public static final int uikit_cinnabar_600 = 0x7f050366;
        public static final int uikit_cinnabar_700 = 0x7f050367;
        public static final int uikit_cinnabar_800 = 0x7f050368;
        public static final int uikit_cinnabar_900 = 0x7f050369;
        public static final int uikit_cinnabar_a100 = 0x7f05036a;
        public static final int uikit_cinnabar_a200 = 0x7f05036b;
        public static final int uikit_cinnabar_a400 = 0x7f05036c;
        public static final int uikit_cinnabar_a700 = 0x7f05036d;
        public static final int uikit_denim_100 = 0x7f05036e;
        public static final int uikit_denim_200 = 0x7f05036f;
        public static final int uikit_denim_25 = 0x7f050370;
        public static final int uikit_denim_300 = 0x7f050371;
        public static final int uikit_denim_400 = 0x7f050372;
        public static final int uikit_denim_50 = 0x7f050373;
        public static final int uikit_denim_500 = 0x7f050374;
        public static final int uikit_denim_600 = 0x7f050375;
        public static final int uikit_denim_700 = 0x7f050376;
        public static final int uikit_denim_800 = 0x7f050377;
        public static final int uikit_denim_900 = 0x7f050378;
        public static final int uikit_denim_a100 = 0x7f050379;
        public static final int uikit_denim_a200 = 0x7f05037a;
        public static final int uikit_denim_a400 = 0x7f05037b;
        public static final int uikit_denim_a700 = 0x7f05037c;
        public static final int uikit_eastern_100 = 0x7f05037d;
        public static final int uikit_eastern_200 = 0x7f05037e;
        public static final int uikit_eastern_25 = 0x7f05037f;
        public static final int uikit_eastern_300 = 0x7f050380;
        public static final int uikit_eastern_400 = 0x7f050381;
        public static final int uikit_eastern_50 = 0x7f050382;
        public static final int uikit_eastern_500 = 0x7f050383;
        public static final int uikit_eastern_600 = 0x7f050384;
        public static final int uikit_eastern_700 = 0x7f050385;
        public static final int uikit_eastern_800 = 0x7f050386;
        public static final int uikit_eastern_900 = 0x7f050387;
        public static final int uikit_eastern_a100 = 0x7f050388;
        public static final int uikit_eastern_a200 = 0x7f050389;
        public static final int uikit_eastern_a400 = 0x7f05038a;
        public static final int uikit_eastern_a700 = 0x7f05038b;
        public static final int uikit_gray_100 = 0x7f05038c;
        public static final int uikit_gray_150 = 0x7f05038d;
        public static final int uikit_gray_200 = 0x7f05038e;
        public static final int uikit_gray_25 = 0x7f05038f;
        public static final int uikit_gray_250 = 0x7f050390;
        public static final int uikit_gray_300 = 0x7f050391;
        public static final int uikit_gray_350 = 0x7f050392;
        public static final int uikit_gray_400 = 0x7f050393;
        public static final int uikit_gray_450 = 0x7f050394;
        public static final int uikit_gray_50 = 0x7f050395;
        public static final int uikit_gray_500 = 0x7f050396;
        public static final int uikit_gray_550 = 0x7f050397;
        public static final int uikit_gray_600 = 0x7f050398;
        public static final int uikit_gray_650 = 0x7f050399;
        public static final int uikit_gray_700 = 0x7f05039a;
        public static final int uikit_gray_750 = 0x7f05039b;
        public static final int uikit_gray_800 = 0x7f05039c;
        public static final int uikit_gray_850 = 0x7f05039d;
        public static final int uikit_gray_900 = 0x7f05039e;
        public static final int uikit_jungle_100 = 0x7f05039f;
        public static final int uikit_jungle_200 = 0x7f0503a0;
        public static final int uikit_jungle_25 = 0x7f0503a1;
        public static final int uikit_jungle_300 = 0x7f0503a2;
        public static final int uikit_jungle_400 = 0x7f0503a3;
        public static final int uikit_jungle_50 = 0x7f0503a4;
        public static final int uikit_jungle_500 = 0x7f0503a5;
        public static final int uikit_jungle_600 = 0x7f0503a6;
        public static final int uikit_jungle_700 = 0x7f0503a7;
        public static final int uikit_jungle_800 = 0x7f0503a8;
        public static final int uikit_jungle_900 = 0x7f0503a9;
        public static final int uikit_jungle_a100 = 0x7f0503aa;
        public static final int uikit_jungle_a200 = 0x7f0503ab;
        public static final int uikit_jungle_a400 = 0x7f0503ac;
        public static final int uikit_jungle_a700 = 0x7f0503ad;
        public static final int uikit_malachite_100 = 0x7f0503ae;
        public static final int uikit_malachite_200 = 0x7f0503af;
        public static final int uikit_malachite_25 = 0x7f0503b0;
        public static final int uikit_malachite_300 = 0x7f0503b1;
        public static final int uikit_malachite_400 = 0x7f0503b2;
        public static final int uikit_malachite_50 = 0x7f0503b3;
        public static final int uikit_malachite_500 = 0x7f0503b4;
        public static final int uikit_malachite_600 = 0x7f0503b5;
        public static final int uikit_malachite_700 = 0x7f0503b6;
        public static final int uikit_malachite_800 = 0x7f0503b7;
        public static final int uikit_malachite_900 = 0x7f0503b8;
        public static final int uikit_malachite_a100 = 0x7f0503b9;
        public static final int uikit_malachite_a200 = 0x7f0503ba;
        public static final int uikit_malachite_a400 = 0x7f0503bb;
        public static final int uikit_malachite_a700 = 0x7f0503bc;
        public static final int uikit_orange_100 = 0x7f0503bd;
        public static final int uikit_orange_200 = 0x7f0503be;
        public static final int uikit_orange_25 = 0x7f0503bf;
        public static final int uikit_orange_300 = 0x7f0503c0;
        public static final int uikit_orange_400 = 0x7f0503c1;
        public static final int uikit_orange_50 = 0x7f0503c2;
        public static final int uikit_orange_500 = 0x7f0503c3;
        public static final int uikit_orange_600 = 0x7f0503c4;
        public static final int uikit_orange_700 = 0x7f0503c5;
        public static final int uikit_orange_800 = 0x7f0503c6;
        public static final int uikit_orange_900 = 0x7f0503c7;
        public static final int uikit_orange_a100 = 0x7f0503c8;
        public static final int uikit_orange_a200 = 0x7f0503c9;
        public static final int uikit_orange_a400 = 0x7f0503ca;
        public static final int uikit_orange_a700 = 0x7f0503cb;
        public static final int uikit_periwinkle_100 = 0x7f0503cc;
        public static final int uikit_periwinkle_200 = 0x7f0503cd;
        public static final int uikit_periwinkle_25 = 0x7f0503ce;
        public static final int uikit_periwinkle_300 = 0x7f0503cf;
        public static final int uikit_periwinkle_400 = 0x7f0503d0;
        public static final int uikit_periwinkle_50 = 0x7f0503d1;
        public static final int uikit_periwinkle_500 = 0x7f0503d2;
        public static final int uikit_periwinkle_600 = 0x7f0503d3;
        public static final int uikit_periwinkle_700 = 0x7f0503d4;
        public static final int uikit_periwinkle_800 = 0x7f0503d5;
        public static final int uikit_periwinkle_900 = 0x7f0503d6;
        public static final int uikit_periwinkle_a100 = 0x7f0503d7;
        public static final int uikit_periwinkle_a200 = 0x7f0503d8;
        public static final int uikit_periwinkle_a400 = 0x7f0503d9;
        public static final int uikit_periwinkle_a700 = 0x7f0503da;
        public static final int uikit_white = 0x7f0503db;
    }

    public static final class dimen {
        private dimen() {}
        public static final int uikit_btn_stroke_size = 0x7f060331;
        public static final int uikit_medium_btn_text_btn_padding_vertical = 0x7f060332;
        public static final int uikit_puffy_btn_text_btn_padding_vertical = 0x7f060333;
        public static final int uikit_small_btn_text_btn_padding_vertical = 0x7f060334;
    }

    public static final class drawable {
        private drawable() {}
        public static final int tab_background = 0x7f070166;
        public static final int tab_indicator = 0x7f070167;
    }

    public static final class font {
        private font() {}
        public static final int open_sans_regular = 0x7f080000;
        public static final int open_sans_semi_bold = 0x7f080001;
        public static final int roboto_medium = 0x7f080002;
        public static final int roboto_regular = 0x7f080003;
    }

    public static final class style {
        private style() {}
        public static final int MaterialAlertDialog_UiKit_Body_Text = 0x7f120146;
        public static final int MaterialAlertDialog_UiKit_Title_Icon = 0x7f120147;
        public static final int MaterialAlertDialog_UiKit_Title_Panel = 0x7f120148;
        public static final int MaterialAlertDialog_UiKit_Title_Text = 0x7f120149;
        public static final int TextAppearance_UiKit = 0x7f12021c;
        public static final int TextAppearance_UiKit_Body1 = 0x7f12021d;
        public static final int TextAppearance_UiKit_Body2 = 0x7f12021e;
        public static final int TextAppearance_UiKit_Body3 = 0x7f12021f;
        public static final int TextAppearance_UiKit_Body4 = 0x7f120220;
        public static final int TextAppearance_UiKit_Body5 = 0x7f120221;
        public static final int TextAppearance_UiKit_Body6 = 0x7f120222;
        public static final int TextAppearance_UiKit_Button1 = 0x7f120223;
        public static final int TextAppearance_UiKit_Button2 = 0x7f120224;
        public static final int TextAppearance_UiKit_Button3 = 0x7f120225;
        public static final int TextAppearance_UiKit_Caption1 = 0x7f120226;
        public static final int TextAppearance_UiKit_Caption2 = 0x7f120227;
        public static final int TextAppearance_UiKit_Caption3 = 0x7f120228;
        public static final int TextAppearance_UiKit_Display1 = 0x7f120229;
        public static final int TextAppearance_UiKit_Display2 = 0x7f12022a;
        public static final int TextAppearance_UiKit_Display3 = 0x7f12022b;
        public static final int TextAppearance_UiKit_Sub1 = 0x7f12022c;
        public static final int TextAppearance_UiKit_Sub2 = 0x7f12022d;
        public static final int TextAppearance_UiKit_Sub3 = 0x7f12022e;
        public static final int TextAppearance_UiKit_Sub4 = 0x7f12022f;
        public static final int TextAppearance_UiKit_Sub5 = 0x7f120230;
        public static final int TextAppearance_UiKit_Sub6 = 0x7f120231;
        public static final int Theme_UiKit = 0x7f1202a6;
        public static final int Theme_UiKit_Light = 0x7f1202a7;
        public static final int Theme_UiKit_Light_NoActionBar = 0x7f1202a8;
        public static final int Theme_UiKit_NoActionBar = 0x7f1202a9;
        public static final int ThemeOverlay_UiKit_CriticalEmphasis = 0x7f12031c;
        public static final int ThemeOverlay_UiKit_HighEmphasis = 0x7f12031d;
        public static final int ThemeOverlay_UiKit_HighEmphasis_Puffy = 0x7f12031e;
        public static final int ThemeOverlay_UiKit_HighEmphasis_Small = 0x7f12031f;
        public static final int ThemeOverlay_UiKit_LowEmphasis = 0x7f120320;
        public static final int ThemeOverlay_UiKit_LowEmphasis_Puffy = 0x7f120321;
        public static final int ThemeOverlay_UiKit_LowEmphasis_Small = 0x7f120322;
        public static final int ThemeOverlay_UiKit_MaterialAlertDialog = 0x7f120323;
        public static final int ThemeOverlay_UiKit_MediumEmphasis = 0x7f120324;
        public static final int ThemeOverlay_UiKit_MediumEmphasis_Outlined = 0x7f120325;
        public static final int ThemeOverlay_UiKit_MediumEmphasis_Outlined_Puffy = 0x7f120326;
        public static final int ThemeOverlay_UiKit_MediumEmphasis_Outlined_Small = 0x7f120327;
        public static final int ThemeOverlay_UiKit_MediumEmphasis_Puffy = 0x7f120328;
        public static final int ThemeOverlay_UiKit_MediumEmphasis_Small = 0x7f120329;
        public static final int ThemeOverlay_Uikit_Pill = 0x7f12032a;
        public static final int Widget_UiKit_Button = 0x7f1204af;
        public static final int Widget_UiKit_Button_Puffy = 0x7f1204b0;
        public static final int Widget_UiKit_Button_Small = 0x7f1204b1;
        public static final int Widget_UiKit_Button_TextButton_Dialog = 0x7f1204b2;
        public static final int Widget_UiKit_OutlinedButton = 0x7f1204b3;
        public static final int Widget_UiKit_OutlinedButton_Puffy = 0x7f1204b4;
        public static final int Widget_UiKit_OutlinedButton_Small = 0x7f1204b5;
        public static final int Widget_UiKit_Pill = 0x7f1204b6;
        public static final int Widget_UiKit_TabLayout = 0x7f1204b7;
        public static final int Widget_UiKit_TextButton = 0x7f1204b8;
        public static final int Widget_UiKit_TextButton_Puffy = 0x7f1204b9;
        public static final int Widget_UiKit_TextButton_Small = 0x7f1204ba;
    }
}
