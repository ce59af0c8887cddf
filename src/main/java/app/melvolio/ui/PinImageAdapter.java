/*
 * List adapter that shows a fixed set of six pin images as square ImageViews, reusing recycled
 * views when the list supplies them.
 */
package app.melvolio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norbedex.melvolio.R;

public class PinImageAdapter extends BaseAdapter {

    /**
     * The order here sets each image's position; getCount and getView both rely on this array, so
     * valid positions are 0 to 5.
     */
    public Integer[] pinDrawables = {R.drawable.rc_pins_01,R.drawable.rc_pins_02,
            R.drawable.rc_pins_03, R.drawable.ab_pins_01,
            R.drawable.ab_pins_02, R.drawable.ab_pins_03};

    public Context context;

    public PinImageAdapter(Context c) {
        context = c;
    }

    //---returns the number of images---
    @Override
    public int getCount() {
        return this.pinDrawables.length;
    }

    /**
     * Gives no item object and id 0 for every position; only getView and getCount carry data.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    //---returns an ImageView view---
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;

        // New views get their size, scaling and padding only once; a recycled view keeps them and
        // only its image changes.
        if (convertView == null) {
            // The sizes are raw pixels, so the cell's size on screen varies with screen density.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(150, 150);

            imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(2, 5, 5, 5);
        } else {
            imageView = (ImageView) convertView;
        }

        imageView.setImageResource(pinDrawables[position]);

        return imageView;
    }
}
