package app.sdk.core.widget.effect;

/**
 * An animatable property: its key in templates, the view property its holders animate, and the
 * kind of keyframes its values take ("float", "color", or "pair" for an X and Y together).
 */
public enum EffectProperty
{
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "color"),
    /**
     * The "pair" kinds set an X and a Y together from one template key.
     */
    TRANSLATE("translate", "translation", "pair"),
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    SCALE("scale", "scale", "pair"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    ROTATE_X("rotateX", "rotationX", "float"),
    ROTATE_Y("rotateY", "rotationY", "float"),
    /**
     * rotateZ maps to the plain rotation property.
     */
    ROTATE_Z("rotateZ", "rotation", "float"),
    ALPHA("alpha", "alpha", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float");

    private final String key;
    private final String propertyName;
    private final String type;

    EffectProperty(String key, String propertyName, String type)
    {
        this.key = key;
        this.propertyName = propertyName;
        this.type = type;
    }

    /**
     * Null when no property has the key.
     */
    public static EffectProperty fromKey(String key)
    {
        for (EffectProperty property : values()) {
            // Keys are case-sensitive: "Alpha" matches nothing and gives null.
            if (property.key.equals(key))
                return property;
        }
        return null;
    }

    public String getKey()
    {
        return key;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public String getType()
    {
        return type;
    }
}
