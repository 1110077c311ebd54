package com.tordeza.base.support.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the highlighted target of a {@link Guide}.
 * <p>
 * getAnchor says on which side of the target the view sits: 1 left, 2 above, 3 right, 4 below,
 * 5 over the target. getFitPosition aligns the view along that side: 16 start, 48 end, anything
 * else centred. The offsets move it further, in pixels.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
