package com.weldevik.harvestmarket.ui.scalablerecyclerview.transform;

import android.view.View;

/**
 * Scales an item by its distance from the centre: full size in the centre, minScale one item
 * width or more away.
 */
public class ScaleTransformer {
    private float minScale = 0.8f;

    /**
     * position is the item's offset from the centre in item widths, from -1 to 1.
     */
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - (1f - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
