package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
    }

    public static final class dimen {
        private dimen() {}
    }

    public static final class id {
        private id() {}
    }

    public static final class styleable {
        public static final int[] a = {
            16842948, 16842987, 16842993, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969326, 2130969677,
            2130969779, 2130969803
        };

        private styleable() {}
    }
}
