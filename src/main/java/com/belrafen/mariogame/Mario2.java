/*
 * Hosts the cocos2d-x game in an Android activity and lays Google Mobile Ads over it. The
 * constructor registers the activity with ToolJni, so messages sent through ToolJni reach
 * JniRevMessage. onCreate adds a bottom banner and preloads a reusable interstitial. Scene,
 * game-over and win messages switch to the UI thread and build a fresh interstitial that shows
 * itself once it loads, while the exit message ends the process.
 */
package com.belrafen.mariogame;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.xiaohu.tool.jni.JniBack;
import com.xiaohu.tool.jni.ToolJni;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Mario2 extends Cocos2dxActivity implements JniBack {
  private AdView adView;
  private  RelativeLayout parentLayout;
  private InterstitialAd interstitial,init_interstitial;
	final private int JNI_CHENFU_GAMESCENE=0;
	final private int JNI_CHENFU_GAMEOVER=1;
	final private int JNI_CHENFU_GAMEWIN=2;
	final private int JNI_CHENFU_GAMEEXIT=3;

    static {
        // Loads the native game library in a static block, so it is in place before any instance
        // exists.
        System.loadLibrary("cocos2dcpp");
    }
    
    public Mario2()
    {
	// Makes this instance the ToolJni listener as soon as it is built.
	ToolJni.setListen(this);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that addContentView layers the banner over the content that
        // is already there.
        addbanner();
        initialads();
        
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Mario should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0,16,8);

        return glSurfaceView;
    }

	@Override
	public void JniRevMessage(String msg, int id) {
		// Ids 0 to 2 all show an ad and log the message, id 3 ends the process, and any other id
		// is ignored.
		switch(id){
		case JNI_CHENFU_GAMESCENE:
			showadseveryUI();
			Log.d("JniMsg",msg+" tag: "+id);
			break;
		case JNI_CHENFU_GAMEOVER:
			showadseveryUI();
			Log.d("JniMsg",msg+" tag: "+id);
			break;
		case JNI_CHENFU_GAMEWIN:
			showadseveryUI();
			Log.d("JniMsg",msg+" tag: "+id);
			break;
		case JNI_CHENFU_GAMEEXIT://直接退出程序
			System.exit(0);
			break;
		}
	}

	/*****
	 * 显示广告
	 */
	private void showadseveryUI() {
			try {
				// JniRevMessage can be called on whatever thread calls ToolJni, so the ad is built
				// and shown on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showads();
					}
				});
			} catch (Exception e) {
				Log.e("djjd", "error", e);
			}
	}
	
	private void addbanner(){//创建广告
        // Create an ad.
	    adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");//设置广告标识
        adView.setAdSize(AdSize.BANNER);

        parentLayout = new RelativeLayout(this);
        
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
       // 广告
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        // The banner spans the full width and sits at the bottom, over the game view.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);  
        parentLayout.addView(adView, layoutParams);
        addContentView(parentLayout, parentLayoutParams);
        
		AdRequest adRequest = new AdRequest.Builder().build();
       adView.loadAd(adRequest);
       parentLayout.setVisibility(View.VISIBLE);
       
	}
		
	public void showads() {
			// Create an ad.
			//重新创建一个，每次播都初始化一遍
		final InterstitialAd ad = interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {//广告加载成功事件
				if (ad.isLoaded()) {
					ad.show();
				} else {
					Log.d("aa", "Interstitial ad was not ready to be shown.");
				}

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {// 广告加载失败事件
				
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}
	public void initialads(){
        //初始化
		init_interstitial= new InterstitialAd(this);
		init_interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		
        //广告请求
        AdRequest adRequest = new AdRequest.Builder().build();
        init_interstitial.loadAd(adRequest);    
        
		init_interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				//有插页广告关闭时启动 进行广告的预加载
				super.onAdClosed();
	            AdRequest adRequest = new AdRequest.Builder().build();
	            // Preloads the next ad, so a later displayInterstitial call has one ready.
	            init_interstitial.loadAd(adRequest);    
				
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {// 广告加载失败事件

			}
		});
		
	}
	
	// 播放广告

	public void displayInterstitial() {
		// Does nothing while no ad has finished loading.
		if (init_interstitial.isLoaded()) {
			init_interstitial.show();
		}
	}
}
