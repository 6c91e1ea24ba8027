/*
 * Renders a vertical list of place rows inside this layout, one horizontal row per item given to
 * setPlaceItems. Each call first removes only the rows its previous call built, which are tracked
 * in a list, so children inflated from XML stay in place. It then builds a row for each item: an
 * optional station marker followed by the item's name. The selected flag is applied to every
 * marker and picks the text style of every row.
 */
package com.pelnozo.compass.metro.graphics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.entities.PlaceItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlaceWrapperView extends LinearLayout {

    /**
     * Rows added by the last setPlaceItems call; only these are removed on the next call.
     */
    private List<LinearLayout> layouts = new ArrayList<>();

    public PlaceWrapperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setPlaceItems(List<PlaceItem> placeItems, boolean selected, int radius) {
        for(LinearLayout view: layouts) {
            removeView(view);
        }
        layouts.clear();
        for(PlaceItem placeItem: placeItems) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            // A marker is added only when the item has an icon or a shape; otherwise the row holds
            // just the name.
            if(placeItem.getIconResource() != null || placeItem.getShape() != null) {
                MetroStationView metroStationView = new MetroStationView(getContext());
                Set<Integer> colors = new HashSet<Integer>();
                colors.add(placeItem.getColor());
                metroStationView.setColors(colors);
                metroStationView.setTextColor(placeItem.getTextColor());
                metroStationView.setLetter(placeItem.getLetter());
                metroStationView.setSelected(selected);
                metroStationView.setIconResource(placeItem.getIconResource());
                // Shape strings other than DIAMOND and CIRCLE leave the marker with its own
                // default shape.
                if("DIAMOND".equals(placeItem.getShape())) {
                    metroStationView.setShape(MetroStationView.Shape.DIAMOND);
                }
                else if("CIRCLE".equals(placeItem.getShape())) {
                    metroStationView.setShape(MetroStationView.Shape.CIRCLE);
                }
                // The marker is a square of radius by radius pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(radius, radius);
                layout.addView(metroStationView, params);
            }
            TextView placeItemTextView = new TextView(getContext());
            placeItemTextView.setText(placeItem.getName());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int textAppearance = (selected) ? R.style.selectedMetroStation : R.style.commonMetroStation;
            // The style is applied before the size, so the fixed 12sp size set next overrides any
            // text size the style carries.
            placeItemTextView.setTextAppearance(getContext(), textAppearance);
            placeItemTextView.setTextSize(12);
            layout.addView(placeItemTextView, params);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addView(layout, itemParams);
            layouts.add(layout);
        }
    }
}
