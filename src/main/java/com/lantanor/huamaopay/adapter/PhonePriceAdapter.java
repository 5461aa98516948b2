/*
 * Fills a grid with one phonecharge tile per PriceBean, showing the face value and the sale price,
 * and passes a tap on a tile to the hosting screen through ClickPrice. setList replaces the list
 * as a whole, and getCount, getItem and getView read it by position.
 */
package com.lantanor.huamaopay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantanor.huamaopay.R;
import com.lantanor.huamaopay.model.PriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The price grid of the top-up screen: one phonecharge tile a price. A tile click is reported to
 * the screen, which must implement ClickPrice.
 */
public class PhonePriceAdapter extends BaseAdapter {

    public interface ClickPrice {
        void click(int pos, int price, double realPrice);
    }

    private final Context context;
    private final ClickPrice clickPrice;
    private List<PriceBean> list = new ArrayList<>();

    public PhonePriceAdapter(Context context) {
        this.context = context;
        // The context passed in must implement ClickPrice, or this cast throws ClassCastException
        // when the adapter is built.
        this.clickPrice = (ClickPrice) context;
    }

    public void setList(List<PriceBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PriceBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.phonecharge, parent, false);
        }
        // For a bean with price 50 and realPrice 49.5 the two lines read 50元 and 售价：49.50元.
        final PriceBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.phonecharge_normal)).setText(bean.getPrice() + "元");
        ((TextView) convertView.findViewById(R.id.phonecharge_real))
                .setText("售价：" + String.format("%.2f", bean.getRealPrice()) + "元");
        // The listener is set again on every bind, so a recycled tile reports the bean it now
        // shows and not the one it was first made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPrice.click(position, bean.getPrice(), bean.getRealPrice());
            }
        });
        return convertView;
    }
}
