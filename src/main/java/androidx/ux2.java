package androidx;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzdq;

import java.util.List;

/**
 * A mediated native ad as the ad layer reads it: views go in and out wrapped in yz.
 */
public abstract class ux2 {
    /** Stops tracking the view. */
    public abstract void G1(yz view);

    /** Handles a click on the view. */
    public abstract void I(yz view);

    public abstract boolean zzA();

    public abstract boolean zzB();

    /** Tracks the container with its clickable and non-clickable view maps. */
    public abstract void c2(yz container, yz clickableViews, yz nonClickableViews);

    /** Star rating, negative when absent. */
    public abstract double zze();

    public abstract float zzf();

    public abstract float zzg();

    public abstract float zzh();

    public abstract Bundle zzi();

    public abstract zzdq zzj();

    public abstract bn2 zzk();

    /** The icon. */
    public abstract jn2 zzl();

    /** The AdChoices view. */
    public abstract yz zzm();

    /** The media view. */
    public abstract yz zzn();

    /** The network's ad object. */
    public abstract yz zzo();

    public abstract String zzp();

    public abstract String zzq();

    public abstract String zzr();

    public abstract String zzs();

    public abstract String zzt();

    public abstract String zzu();

    /** The images, as jn2. */
    public abstract List zzv();

    /** Records an impression. */
    public abstract void zzx();
}
