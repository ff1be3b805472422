/*
 * Abstract binding for the activity_exo_player_video_view layout that exposes its single player
 * view as exoPlayerView and declares no bindable variables. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Each overload without a component delegates with the default component from
 * DataBindingUtil.
 */
package com.weldevik.harvestmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldevik.harvestmarket.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityExoPlayerVideoViewBinding extends ViewDataBinding {
    /**
     * Player view from the layout, set once by the constructor; being final, it stays the same
     * view for the binding's lifetime.
     */
    public final PlayerView exoPlayerView;

    protected ActivityExoPlayerVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView exoPlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoPlayerView = exoPlayerView;
    }

    public static ActivityExoPlayerVideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExoPlayerVideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return (ActivityExoPlayerVideoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exo_player_video_view, root, attachToRoot, component);
    }

    public static ActivityExoPlayerVideoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExoPlayerVideoViewBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned root is unattached and has no parent layout params.
        return (ActivityExoPlayerVideoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exo_player_video_view, null, false, component);
    }

    public static ActivityExoPlayerVideoViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExoPlayerVideoViewBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityExoPlayerVideoViewBinding) bind(component, view, R.layout.activity_exo_player_video_view);
    }
}
