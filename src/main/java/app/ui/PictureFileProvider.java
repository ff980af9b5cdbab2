package app.ui;

import android.support.v4.content.FileProvider;

/**
 * The FileProvider of the authority packageName + ".fileprovider", through which the picture
 * picker, the camera and the crop screen share their files (ImageCropper, ProfileDetailActivity,
 * EarnFragment). It is a class of its own because the support library's provider takes a single
 * authority and the app's other one is declared for FileProvider itself.
 */
public class PictureFileProvider extends FileProvider {
}
