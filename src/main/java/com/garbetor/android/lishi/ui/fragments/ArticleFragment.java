/*
 * Shows one Article in a web view. The article travels in the fragment's arguments, is read back
 * in onCreate, and is rendered as HTML in onCreateView, with the title put in front as its own
 * paragraph and the whole body wrapped by HtmlUtils before loading. The web view is destroyed
 * together with the fragment.
 */
package com.garbetor.android.lishi.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.rain.chxeirandroid.lishi.R;
import com.garbetor.android.library.util.HtmlUtils;
import com.garbetor.android.library.uikit.RainningWebView;
import com.garbetor.android.lishi.model.Article;

@SuppressLint("SetJavaScriptEnabled")
public class ArticleFragment extends Fragment {
	Article experience;
	RainningWebView webView;
	
	public static ArticleFragment newInstance(Article exp){
		ArticleFragment f = new ArticleFragment();
		 
		Bundle b = new Bundle();
		// The key must match the one read in onCreate, and arguments are kept when the system
		// recreates the fragment.
		b.putSerializable("experience", exp);
		f.setArguments(b);
		return f;
	}
	 
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 Bundle b = getArguments();
		  
		  // Arguments are only set by newInstance, so creating the fragment any other way leaves
		  // experience null.
		  if ( b != null ){
	       experience = (Article) b.getSerializable("experience");
		  }
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		webView = (RainningWebView) inflater.inflate(R.layout.activity_read_articles, null);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// image paths in the content point into the app's assets
		String tempContent = experience.getContent().replaceAll("src=\"", "src=\"file:///android_asset");
		String content = "<p  id='title'>" + experience.getTitle() +"<p/>"+ tempContent;
		// No base URL is given, so the file URLs built above carry the full asset path themselves.
		webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(content), "text/html", "UTF-8", null);
		return webView;
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}
	
}
