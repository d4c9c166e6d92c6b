/*
 * A LinearLayout with a rounded-rectangle background that animates into a target shape, color and
 * position. morph runs in two stages: color, corner radius, width and height change together,
 * then, once that set ends, a second set slides the view to the configured X and Y with an
 * overshooting motion. MorphListener gets onMorphStart before any animation and onMorphEnd after
 * the movement stage. MorphConfiguration holds the targets; as an inner class it reads the primary
 * color through the view's context, so it can only be created with a MorphView instance.
 */
package com.rennenia.applib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import resources.AppResources;

public class MorphView extends LinearLayout {

    /**
     * This drawable is both the view's background and the target of the color and corner
     * animators, so the animators change what is drawn only while it stays installed as the
     * background.
     */
    private GradientDrawable background;
    private AnimatorSet morphAnimator;
    private AnimatorSet returnAnimator;

    private MorphConfiguration configuration;
    private MorphListener listener;

    public interface MorphListener {
        void onMorphStart();

        void onMorphEnd();
    }

    /**
     * The fields have no setters, so every configuration carries the defaults shown here; width
     * and height go straight into layout params and X and Y into setX and setY, so they are pixel
     * values.
     */
    public class MorphConfiguration {
        private int targetX = 50;
        private int targetY = 50;
        private int targetWidth = 40;
        private int targetHeight = 40;
        private int startColor = Color.WHITE;
        private int endColor = ContextCompat.getColor(getContext(), AppResources.colorPrimary);

        public int getTargetX() {
            return targetX;
        }

        public int getTargetY() {
            return targetY;
        }

        public int getEndColor() {
            return endColor;
        }

        public int getStartColor() {
            return startColor;
        }

        public int getTargetHeight() {
            return targetHeight;
        }

        public int getTargetWidth() {
            return targetWidth;
        }
    }

    public MorphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        configuration = new MorphConfiguration();
        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(configuration.getStartColor());
        // A radius of 5 matches the corner animation's start value, so the morph begins without a
        // jump.
        background.setCornerRadius(5);
        setBackground(background);
    }

    public void setConfiguration(MorphConfiguration configuration) {
        this.configuration = configuration;
        // Only the start color takes effect at once; the targets and end color are read when morph
        // runs.
        background.setColor(configuration.getStartColor());
    }

    public MorphConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Needs existing layout params, which a view has once it is attached to a parent, and each
     * frame's setLayoutParams triggers a new layout pass.
     */
    private void updateWidth(ValueAnimator valueAnimator) {
        int width = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    private void updateHeight(ValueAnimator valueAnimator) {
        int height = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void morph() {
        if (listener != null) {
            listener.onMorphStart();
        }
        // The size is read at call time, so a view that has not been laid out starts from 0 and
        // grows; a 200x48 view shrinks to 40x40 with the defaults.
        int startWidth = getWidth();
        int startHeight = getHeight();

        // Click handling stays off after the morph, since nothing in this class turns it back on.
        setClickable(false);

        ObjectAnimator backgroundColorAnim = ObjectAnimator.ofArgb(background, "color", configuration.getStartColor(), configuration.getEndColor());
        backgroundColorAnim.setDuration(300);

        // A radius of 1000 far exceeds half of a 40-pixel side, so the default 40x40 target ends
        // up drawn as a circle.
        ObjectAnimator backgroundCornerAnim = ObjectAnimator.ofFloat(background, "cornerRadius", 5, 1000);
        backgroundCornerAnim.setDuration(300);

        ValueAnimator widthAnimation = ValueAnimator.ofInt(startWidth, configuration.getTargetWidth());
        widthAnimation.addUpdateListener(animation -> updateWidth(animation));
        widthAnimation.setDuration(300);

        ValueAnimator heightAnimation = ValueAnimator.ofInt(startHeight, configuration.getTargetHeight());
        heightAnimation.addUpdateListener(animation -> updateHeight(animation));
        heightAnimation.setDuration(300);

        morphAnimator = new AnimatorSet();
        // The set's 500 ms duration overrides the 300 ms given to each child, so all four
        // animations run for 500 ms.
        morphAnimator.setDuration(500);
        morphAnimator.playTogether(backgroundColorAnim, backgroundCornerAnim, widthAnimation, heightAnimation);

        // Once reshaped, the view moves to its target position
        morphAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Movement starts from wherever the view sits after reshaping; for example, from
                // x=300 toward 50, the anticipate-overshoot interpolator with tension 1.0 first
                // pulls the view slightly back past 300 and then carries it briefly beyond 50.
                ValueAnimator animationX = ValueAnimator.ofFloat(getX(), configuration.getTargetX());
                animationX.addUpdateListener(anim -> moveX(anim));
                animationX.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
                animationX.setDuration(800);

                ValueAnimator animationY = ValueAnimator.ofFloat(getY(), configuration.getTargetY());
                animationY.addUpdateListener(anim -> moveY(anim));
                animationY.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
                animationY.setDuration(800);

                returnAnimator = new AnimatorSet();
                returnAnimator.setDuration(800);

                returnAnimator.playTogether(animationX, animationY);

                // onMorphEnd is tied to the end of the movement stage, so listeners hear it only
                // after the view has both reshaped and moved.
                returnAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onMorphEnd();
                        }
                    }
                });

                returnAnimator.start();
            }

            private void moveX(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setX(value);
                requestLayout();
            }

            private void moveY(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setY(value);
                requestLayout();
            }
        });

        morphAnimator.start();

    }

    public void setMorphListener(MorphListener listener) {
        this.listener = listener;
    }

}
