package text.font.texto.decorations.whatsapp.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Holds permission names declared in the manifest as string constants.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.dralelor.fancyText.C2D_MESSAGE";
    }
}
