// Stand-in for the cocos2d-x engine's Java side: only what Mario2 uses. The engine's renderer is
// not part of this project, so this view draws nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
