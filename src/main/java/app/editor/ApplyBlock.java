package app.editor;

/**
 * Eighteen shared presets, indexed 0 to 17. The index is the only state, so each preset can be
 * reused freely.
 */
public final class ApplyBlock extends X1.h_2 implements W1.l_2 {
    public final int index;
    public static final ApplyBlock PRESET_00 = new ApplyBlock(0);
    public static final ApplyBlock PRESET_01 = new ApplyBlock(1);
    public static final ApplyBlock PRESET_02 = new ApplyBlock(2);
    public static final ApplyBlock PRESET_03 = new ApplyBlock(3);
    public static final ApplyBlock PRESET_04 = new ApplyBlock(4);
    public static final ApplyBlock PRESET_05 = new ApplyBlock(5);
    public static final ApplyBlock PRESET_06 = new ApplyBlock(6);
    public static final ApplyBlock PRESET_07 = new ApplyBlock(7);
    public static final ApplyBlock PRESET_08 = new ApplyBlock(8);
    public static final ApplyBlock PRESET_09 = new ApplyBlock(9);
    public static final ApplyBlock PRESET_10 = new ApplyBlock(10);
    public static final ApplyBlock PRESET_11 = new ApplyBlock(11);
    public static final ApplyBlock PRESET_12 = new ApplyBlock(12);
    public static final ApplyBlock PRESET_13 = new ApplyBlock(13);
    public static final ApplyBlock PRESET_14 = new ApplyBlock(14);
    public static final ApplyBlock PRESET_15 = new ApplyBlock(15);
    public static final ApplyBlock PRESET_16 = new ApplyBlock(16);
    public static final ApplyBlock PRESET_17 = new ApplyBlock(17);

    public ApplyBlock(int i) {
        super(1);
        this.index = i;
    }

    /**
     * Indexes 0, 1 and 14 and up call n1.a_2.N before l1.e_2.z. Indexes 2 to 13 call only z. Any
     * index over 16 takes the default branch, which matches 14 to 16.
     */
    public final void configure(G1.IconDrawable drawable) {
        switch (this.index) {
            case 0:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                n1.a_2.N(drawable);
                l1.e_2.z(drawable);
                return;
            case 1:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                n1.a_2.N(drawable);
                l1.e_2.z(drawable);
                return;
            case 2:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 3:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 4:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 5:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 6:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 7:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 8:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 9:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 10:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 11:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 12:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 13:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                l1.e_2.z(drawable);
                return;
            case 14:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                n1.a_2.N(drawable);
                l1.e_2.z(drawable);
                return;
            case 15:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                n1.a_2.N(drawable);
                l1.e_2.z(drawable);
                return;
            case 16:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                n1.a_2.N(drawable);
                l1.e_2.z(drawable);
                return;
            default:
                runtime.Singletons.requireParam(drawable, "$this$apply");
                n1.a_2.N(drawable);
                l1.e_2.z(drawable);
                return;
        }
    }

    @Override // W1.l_2
    public final Object e(Object obj) {
        N1.i_2 unit = N1.i_2.a;
        switch (this.index) {
            case 0:
                configure((G1.IconDrawable) obj);
                return unit;
            case 1:
                configure((G1.IconDrawable) obj);
                return unit;
            case 2:
                configure((G1.IconDrawable) obj);
                return unit;
            case 3:
                configure((G1.IconDrawable) obj);
                return unit;
            case 4:
                configure((G1.IconDrawable) obj);
                return unit;
            case 5:
                configure((G1.IconDrawable) obj);
                return unit;
            case 6:
                configure((G1.IconDrawable) obj);
                return unit;
            case 7:
                configure((G1.IconDrawable) obj);
                return unit;
            case 8:
                configure((G1.IconDrawable) obj);
                return unit;
            case 9:
                configure((G1.IconDrawable) obj);
                return unit;
            case 10:
                configure((G1.IconDrawable) obj);
                return unit;
            case 11:
                configure((G1.IconDrawable) obj);
                return unit;
            case 12:
                configure((G1.IconDrawable) obj);
                return unit;
            case 13:
                configure((G1.IconDrawable) obj);
                return unit;
            case 14:
                configure((G1.IconDrawable) obj);
                return unit;
            case 15:
                configure((G1.IconDrawable) obj);
                return unit;
            case 16:
                configure((G1.IconDrawable) obj);
                return unit;
            default:
                configure((G1.IconDrawable) obj);
                return unit;
        }
    }
}
