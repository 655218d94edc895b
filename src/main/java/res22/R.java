package res22;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int a = 2130968624;
        public static final int b = 2130968927;
        public static final int c = 2130968929;
        public static final int d = 2130968930;
        public static final int e = 2130968931;
        public static final int f = 2130968932;
        public static final int g = 2130968933;
        public static final int h = 2130968934;
        public static final int i = 2130968936;
        public static final int j = 2130968937;
        public static final int k = 2130968938;
        public static final int l = 2130969387;

        private attr() {
        }
    }

    public static final class color {
        public static final int a = 2131099882;
        public static final int b = 2131099883;
        public static final int c = 2131099898;
        public static final int d = 2131099901;

        private color() {
        }
    }

    public static final class dimen {
        public static final int a = 2131165292;
        public static final int b = 2131165293;
        public static final int c = 2131165294;
        public static final int d = 2131165295;
        public static final int e = 2131165296;
        public static final int f = 2131165297;
        public static final int g = 2131165298;
        public static final int h = 2131165340;
        public static final int i = 2131165341;
        public static final int j = 2131165342;
        public static final int k = 2131165343;
        public static final int l = 2131165344;
        public static final int m = 2131165345;
        public static final int n = 2131165346;
        public static final int o = 2131165347;
        public static final int p = 2131165348;
        public static final int q = 2131165349;
        public static final int r = 2131165350;
        public static final int s = 2131165351;
        public static final int t = 2131165352;
        public static final int u = 2131165354;
        public static final int v = 2131165355;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a = 2131231272;
        public static final int b = 2131231273;
        public static final int c = 2131231274;
        public static final int d = 2131231275;
        public static final int e = 2131231276;
        public static final int f = 2131231277;
        public static final int g = 2131231278;
        public static final int h = 2131231279;
        public static final int i = 2131231281;
        public static final int j = 2131231282;
        public static final int k = 2131231283;
        public static final int l = 2131231284;

        private drawable() {
        }
    }

    public static final class id {
        public static final int a = 2131296270;
        public static final int b = 2131296271;
        public static final int c = 2131296272;
        public static final int d = 2131296273;
        public static final int e = 2131296274;
        public static final int f = 2131296275;
        public static final int g = 2131296276;
        public static final int h = 2131296277;
        public static final int i = 2131296278;
        public static final int j = 2131296279;
        public static final int k = 2131296280;
        public static final int l = 2131296281;
        public static final int m = 2131296282;
        public static final int n = 2131296283;
        public static final int o = 2131296284;
        public static final int p = 2131296285;
        public static final int q = 2131296286;
        public static final int r = 2131296287;
        public static final int s = 2131296288;
        public static final int t = 2131296289;
        public static final int u = 2131296290;
        public static final int v = 2131296291;
        public static final int w = 2131296292;
        public static final int x = 2131296293;
        public static final int y = 2131296294;
        public static final int z = 2131296295;
        public static final int A = 2131296296;
        public static final int B = 2131296297;
        public static final int C = 2131296298;
        public static final int D = 2131296299;
        public static final int E = 2131296300;
        public static final int F = 2131296301;
        public static final int G = 2131296302;
        public static final int H = 2131296315;
        public static final int I = 2131296317;
        public static final int J = 2131296319;
        public static final int K = 2131296326;
        public static final int L = 2131296327;
        public static final int M = 2131296353;
        public static final int N = 2131296370;
        public static final int O = 2131296421;
        public static final int P = 2131296529;
        public static final int Q = 2131296578;
        public static final int R = 2131296611;
        public static final int S = 2131296614;
        public static final int T = 2131296627;
        public static final int U = 2131296634;
        public static final int V = 2131296654;
        public static final int W = 2131296655;
        public static final int X = 2131296725;
        public static final int Y = 2131296729;
        public static final int Z = 2131296731;
        public static final int a0 = 2131296732;
        public static final int b0 = 2131296800;
        public static final int c0 = 2131296801;
        public static final int d0 = 2131296897;
        public static final int e0 = 2131296898;
        public static final int f0 = 2131296899;
        public static final int g0 = 2131296900;
        public static final int h0 = 2131296904;
        public static final int i0 = 2131296906;
        public static final int j0 = 2131296907;
        public static final int k0 = 2131296908;
        public static final int l0 = 2131296912;
        public static final int m0 = 2131296914;
        public static final int n0 = 2131296931;
        public static final int o0 = 2131296934;

        private id() {
        }
    }

    public static final class integer {
        public static final int a = 2131361816;

        private integer() {
        }
    }

    public static final class layout {
        public static final int a = 2131492922;
        public static final int b = 2131492990;
        public static final int c = 2131492991;
        public static final int d = 2131492999;
        public static final int e = 2131493000;
        public static final int f = 2131493004;
        public static final int g = 2131493005;

        private layout() {
        }
    }

    public static final class string {
        public static final int a = 2131690290;

        private string() {
        }
    }

    public static final class style {
        public static final int a = 2131755358;
        public static final int b = 2131755359;
        public static final int c = 2131755361;
        public static final int d = 2131755364;
        public static final int e = 2131755366;
        public static final int f = 2131755523;
        public static final int g = 2131755524;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] a = {16843173, 16843551, 16844359, 2130968624, 2130968987};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int[] styleableGroupAttrs = {2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935};
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        public static final int h = 0;
        public static final int[] styleableTextAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968927, 2130968936, 2130968937, 2130968938, 2130969387};
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        public static final int p = 0;
        public static final int[] styleableViewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;
        public static final int[] styleableCompoundAttrs = {16843173, 16844052};
        public static final int O = 1;
        public static final int N = 0;

        private styleable() {
        }
    }
}
