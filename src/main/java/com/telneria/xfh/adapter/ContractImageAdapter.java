/*
 * Shows a list of image URLs, one per row of xfh_item_contract_image, and loads each URL into that
 * row's iv_image with Glide.
 */
package com.telneria.xfh.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telneria.xfh.R;

import java.util.List;

/**
 * The images of a project's detail, one URL a row.
 */
public class ContractImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ContractImageAdapter(@Nullable List<String> data) {
        super(R.layout.xfh_item_contract_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // Tying the load to the view's context follows that context's lifecycle, and loading into
        // a recycled view replaces the request it was still running for its earlier URL.
        Glide.with(imageView.getContext()).load(item).into(imageView);
    }
}
