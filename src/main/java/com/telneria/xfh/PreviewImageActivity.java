/*
 * A full-screen pager for browsing a list of images by URL. start packs the URL list and a
 * starting index into the intent; initData reads them back, makes one PinchImageView per URL in
 * the images list, hands the URLs to PreviewAdapter and keeps an "n/total" label in step with the
 * selected page. The adapter and the activity share the images list: the adapter reuses the
 * prebuilt view at each position, loading its URL with Glide when the page is brought in and
 * removing it from the pager when the page is dropped.
 */
package com.telneria.xfh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xfh.databinding.XfhActivityPreviewImageBinding;
import com.telneria.xfh.view.PinchImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class PreviewImageActivity extends BaseActivity<XfhActivityPreviewImageBinding,BaseViewModel> {
    private TextView indexTv;
    private ViewPager viewPager;
    private PinchImageView imageView;
    /**
     * One view per URL, in the same order as the URL list, so index i here shows data.get(i).
     */
    private ArrayList<ImageView> images=new ArrayList<>();
    /**
     * The cast needs the caller's list to be an ArrayList at runtime; any other List type throws
     * ClassCastException here.
     */
    public static void start(Context context,List<String>images,int position){
        Intent intent = new Intent(context,PreviewImageActivity.class);
        intent.putStringArrayListExtra("data", (ArrayList<String>) images);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    public void configToolBar(Toolbar toolbar, TextView title) {
        super.configToolBar(toolbar, title);

        // Removes the back arrow and hides the toolbar so the images fill the screen.
        getToolbar().setNavigationIcon(null);
        hideToolBarLayout(true);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_preview_image;
    }
    @Override
    public void initData() {
         indexTv = findViewById(R.id.index_tv);
         viewPager = findViewById(R.id.view_pager);
        final List<String> data = getIntent().getStringArrayListExtra("data");
        try {
            // Falls back to the first image when no position extra was sent.
            final int position=getIntent().getIntExtra("position",0);
            // Builds the views up front so that getCount, which reads images.size(), equals the
            // URL count.
            for (String s : data) {
                PinchImageView imageView=new PinchImageView(this);
                images.add(imageView);
            }
            PreviewAdapter adapter = new PreviewAdapter(data);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
            // Shows a 1-based index: the int sum runs first, so position 2 of 5 URLs gives 3 then
            // "3/5".
            indexTv.setText(position+1+"/"+data.size());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    indexTv.setText(position+1+"/"+data.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {

    }

    private class PreviewAdapter extends PagerAdapter {
        List<String> data;

        public PreviewAdapter(List<String> data) {
            this.data = data;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view rather than making a new one, and reloads its URL with
            // Glide each time the page is instantiated.
            ImageView imageView = images.get(position);
            Glide.with(container.getContext()).load(data.get(position)).into(imageView);
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            imageView.setBackgroundColor(getResources().getColor(R.color.black));
            container.addView(imageView, params);
            // Returns the view itself as the page key, which is what the identity test in
            // isViewFromObject relies on.
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the shared view so it can be added to the pager again when the page comes
            // back.
            container.removeView(images.get(position));
        }

        @Override
        public int getCount() {
            // Counts views rather than URLs; both lists have the same length because initData
            // builds one view per URL.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
