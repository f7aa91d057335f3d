/*
 * Initializes the shared ImageLoader singleton with its default configuration when the process
 * starts, before any activity is created.
 */
package com.app.scoremat;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Configures the image loader once, before any screen asks ImageLoader.getInstance() for images.
 */
public class ScorematApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
