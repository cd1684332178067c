package com.valritor.sweets;

public final class R {
    private R() { }

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 0x7f050033;
    }

    public static final class id {
        private id() {}

        public static int gameView = 0x7f080055;
        public static int mainLayout = 0x7f080063;
    }

    public static final class layout {
        private layout() {}

        public static int main = 0x7f0b001d;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_foreground = 0x7f0c0001;
        public static int icon_notification = 0x7f0c0002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0d001c;
    }
}
