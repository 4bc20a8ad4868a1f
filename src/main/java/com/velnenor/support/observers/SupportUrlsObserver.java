/*
 * Single-result observer that copies support URLs from a server response into settings; subclasses
 * must supply onError.
 */
package com.velnenor.support.observers;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.datamodel.UrlItem;
import com.velnenor.support.server.communication.data.SupportUrls;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public abstract class SupportUrlsObserver extends DisposableSingleObserver<SupportUrls> {
    private final InDeviceSettings mSettings;

    public SupportUrlsObserver(InDeviceSettings settings) {
        mSettings = settings;
    }

    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onSuccess(SupportUrls supportUrls) {
        // Only an item named "product" is used, to set the web support start URL; any other name
        // is skipped. With several "product" items, the last one wins.
        for (UrlItem url : supportUrls.getUrls()) {
            switch (url.name) {
                case "product":
                    mSettings.setWebSupportStartUrl(url.url);
                    break;

                default:
                    break;
            }
        }
    }
}
