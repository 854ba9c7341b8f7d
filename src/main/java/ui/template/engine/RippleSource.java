package ui.template.engine;

/**
 * Source of a ripple value.
 */
public interface RippleSource {
   /**
    * @return the ripple value
    */
   float getRipple();
}
