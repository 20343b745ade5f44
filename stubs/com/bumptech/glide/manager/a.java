// Stand-in for the type com.bumptech.glide.manager.a of the Glide image-loading library, which
// can't be had here; the project only takes it as an argument and ignores it.
package com.bumptech.glide.manager;

public class a {
}
