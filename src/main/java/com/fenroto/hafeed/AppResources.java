package com.fenroto.hafeed;

import com.fenroto.optimist.R;

/**
 * Resource arrays the views read, taken from the generated R.
 */
public final class AppResources {
    public static final class Styleable {
        public static final int[] RoundedImageView = R.styleable.RoundedImageView;
    }
}
