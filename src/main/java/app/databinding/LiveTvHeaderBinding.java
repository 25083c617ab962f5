/*
 * Holds the live TV header's views for the subclass that binds them: logo, title, subtitle,
 * category, date, an arrow, a slider with hour labels at each end, and a list of stream details.
 * Nothing is inflated or bound here. The constructor only stores what the subclass passes.
 */
package app.databinding;

import android.view.View;

// The views LiveTvHeaderBindingImpl bind, as data binding's base class for its layout holds them
public abstract class LiveTvHeaderBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView arrow;
    public final com.google.android.material.textview.MaterialTextView category;
    public final com.google.android.material.textview.MaterialTextView date;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    /**
     * The hour labels below are separate views, so a change to the slider's range also needs both
     * labels updated.
     */
    public final com.solsanor.iptv.ui.views.LiveTvSlider slider;
    public final com.google.android.material.textview.MaterialTextView sliderBeginHour;
    public final com.google.android.material.textview.MaterialTextView sliderEndHour;
    /**
     * A RecyclerView, so filling it needs an adapter set from outside this binding.
     */
    public final androidx.recyclerview.widget.RecyclerView streamInfos;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The arguments follow the field order, not screen order. Six of them are MaterialTextViews
     * (category, date, sliderBeginHour, sliderEndHour, subtitle, title), so a subclass that swaps
     * two still compiles but shows text in the wrong place.
     */
    protected LiveTvHeaderBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView arrow, com.google.android.material.textview.MaterialTextView category, com.google.android.material.textview.MaterialTextView date, androidx.appcompat.widget.AppCompatImageView logo, com.solsanor.iptv.ui.views.LiveTvSlider slider, com.google.android.material.textview.MaterialTextView sliderBeginHour, com.google.android.material.textview.MaterialTextView sliderEndHour, androidx.recyclerview.widget.RecyclerView streamInfos, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.arrow = arrow;
        this.category = category;
        this.date = date;
        this.logo = logo;
        this.slider = slider;
        this.sliderBeginHour = sliderBeginHour;
        this.sliderEndHour = sliderEndHour;
        this.streamInfos = streamInfos;
        this.subtitle = subtitle;
        this.title = title;
    }
}
