/*
 * Makes a Loader from Glide, a lifecycle, a tree node and context.
 */
package app.common;

import android.content.Context;

import com.bumptech.glide.Glide;

public interface LoaderBuilder {
   Loader createLoader(Glide glide, LifecycleHost lifecycle, RequestTreeNode requestManagerTreeNode, Context context);
}
