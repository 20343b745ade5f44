package app.common;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * An image loader bound to a lifecycle; keeps what it is made with.
 */
public final class Loader {
   public final Glide glide;
   public final LifecycleHost lifecycle;
   public final RequestTreeNode treeNode;
   public final Context context;

   public Loader(Glide glide, LifecycleHost lifecycle, RequestTreeNode treeNode, Context context) {
      this.glide = glide;
      this.lifecycle = lifecycle;
      this.treeNode = treeNode;
      this.context = context;
   }
}
