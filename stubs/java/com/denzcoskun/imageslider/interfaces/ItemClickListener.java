// Stand-in for com.denzcoskun.imageslider.interfaces.ItemClickListener: told the position of a
// tapped slide.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
