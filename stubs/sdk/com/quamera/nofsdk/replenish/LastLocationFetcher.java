// Stand-in for the NETS NOF SDK's location lookup (com.quamera.nofsdk): the last GPS fix, or null
// without the location permission.
package com.quamera.nofsdk.replenish;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import java.util.concurrent.Callable;

public class LastLocationFetcher implements Callable<Location> {
    private final Context context;

    public LastLocationFetcher(Context context) {
        this.context = context;
    }

    @Override
    public Location call() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}
