// Replaces MPAndroidChart 3.0 (com.github.mikephil.charting.animation.Easing): the easing curves of chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /**
         * The library has many more easing options than these two.
         */
        Linear, EaseInOutQuad;

        /** Progress (0..1) of the animation at time fraction t (0..1). */
        public float ease(float t) {
            if (this == Linear) return t;
            return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    }
}
