package app.main;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener that puts an image back on a view, e.g. the retry button after a failed retry. */
public final class ImageResourceCallback implements Response.ErrorListener {

    public final ImageView imageView;
    public final int resource;

    public ImageResourceCallback(ImageView imageView, int resource) {
        this.imageView = imageView;
        this.resource = resource;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(resource);
    }
}
