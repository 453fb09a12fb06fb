/*
 * Abstract panel that inflates the emoji layout, adds it as its only child and routes a tap on the
 * close control to onCloseEmoji; subclasses decide what closing and selecting an emoji do.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.classes.Views;
import com.example.shivaallinone.R;

public abstract class EmojiList extends RelativeLayout implements View.OnClickListener {

	RelativeLayout rlCloseEmojiList;
	LinearLayout llEmojiList;
	Context mContext;
	Views mViews;

	public EmojiList(Context context, AttributeSet attrs, Views mViews) {
		super(context, attrs);
		this.mContext = context;
		this.mViews = mViews;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root drops any layout params set on the layout's root element.
		View v = inflater.inflate(R.layout.layout_emoji, null);

		rlCloseEmojiList = v.findViewById(R.id.rl_close_emoji_list);
		llEmojiList = v.findViewById(R.id.ll_emoji_list);

		rlCloseEmojiList.setOnClickListener(this);

		// setEmojiList runs inside the constructor, so an override in a subclass executes before
		// that subclass's own fields are initialised.
		setEmojiList();

		this.addView(v);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_close_emoji_list) {
			onCloseEmoji();
		}
	}

	public void setEmojiList() {

	}

	public abstract void onCloseEmoji();

	public abstract void onSelectEmoji(Bitmap bitmap);

	/**
	 * A listener whose clicks do nothing.
	 */
	class NoOpClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
		}
	}
}
