package effects;

/**
 * Only named in a typed null that ResourceUtils.createTaskByType hands to SpecialEffectsUtils.
 */
public final class MaskVariant {
    /**
     * Private constructor: the class is never instantiated, only named.
     */
    private MaskVariant() {
    }
}
