package effects;

/**
 * Only passed as a typed null to pick one of SpecialEffectsUtils' constructors.
 */
public final class TintVariant {
    private TintVariant() {
    }
}
