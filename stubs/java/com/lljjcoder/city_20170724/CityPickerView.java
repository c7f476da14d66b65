// Stand-in for the city picker (city_20170724): a bottom dialog with wheels for province, city and
// district over a small built-in region table, reporting the choice or the cancel.
package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    /** Provinces separated by ';', then 'province:city(district,...),city,...'. */
    private static final String REGIONS = "北京市:北京市(东城区,西城区,朝阳区,海淀区,丰台区,石景山区,通州区,昌平区,大兴区,顺义区)"
            + ";上海市:上海市(黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,浦东新区,闵行区,宝山区)"
            + ";天津市:天津市(和平区,河东区,河西区,南开区,河北区,红桥区,滨海新区)"
            + ";重庆市:重庆市(渝中区,江北区,南岸区,九龙坡区,沙坪坝区,渝北区)"
            + ";河北省:石家庄市,唐山市,保定市,邯郸市,廊坊市;山西省:太原市,大同市,运城市;内蒙古自治区:呼和浩特市,包头市"
            + ";辽宁省:沈阳市,大连市,鞍山市;吉林省:长春市,吉林市;黑龙江省:哈尔滨市,齐齐哈尔市,大庆市"
            + ";江苏省:南京市,苏州市,无锡市,常州市,南通市,徐州市;浙江省:杭州市,宁波市,温州市,绍兴市,嘉兴市,金华市"
            + ";安徽省:合肥市,芜湖市,蚌埠市;福建省:福州市,厦门市,泉州市;江西省:南昌市,赣州市,九江市"
            + ";山东省:济南市,青岛市,烟台市,潍坊市,临沂市;河南省:郑州市,洛阳市,开封市,南阳市"
            + ";湖北省:武汉市,宜昌市,襄阳市;湖南省:长沙市,株洲市,湘潭市,岳阳市;广东省:广州市,深圳市,珠海市,佛山市,东莞市,中山市"
            + ";广西壮族自治区:南宁市,柳州市,桂林市;海南省:海口市,三亚市;四川省:成都市,绵阳市,宜宾市;贵州省:贵阳市,遵义市"
            + ";云南省:昆明市,大理白族自治州,丽江市;西藏自治区:拉萨市;陕西省:西安市,宝鸡市,咸阳市;甘肃省:兰州市,天水市"
            + ";青海省:西宁市;宁夏回族自治区:银川市;新疆维吾尔自治区:乌鲁木齐市,克拉玛依市"
            + ";台湾省:台北市,高雄市;香港特别行政区:香港岛,九龙,新界;澳门特别行政区:澳门半岛,氹仔,路环";

    private final Builder builder;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel, cityWheel, districtWheel;

    private CityPickerView(Builder builder) {
        this.builder = builder;
        for (String p : REGIONS.split(";")) {
            String[] parts = p.split(":");
            ProvinceBean province = new ProvinceBean(parts[0]);
            for (String c : parts[1].split(",(?![^(]*\\))")) {
                int open = c.indexOf('(');
                CityBean city = new CityBean(open < 0 ? c : c.substring(0, open));
                if (open >= 0)
                    for (String d : c.substring(open + 1, c.length() - 1).split(",")) city.getDistricts().add(new DistrictBean(d));
                province.getCities().add(city);
            }
            provinces.add(province);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = barText(context, "取消", builder.cancelTextColor, Gravity.START);
        TextView title = barText(context, builder.title, builder.titleTextColor, Gravity.CENTER);
        TextView confirm = barText(context, "确定", builder.confirmTextColor, Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(context, wheels, builder.provinceCyclic);
        cityWheel = wheel(context, wheels, builder.cityCyclic);
        districtWheel = builder.onlyShowProvinceAndCity ? null : wheel(context, wheels, builder.districtCyclic);
        root.addView(wheels);

        List<String> names = new ArrayList<>();
        for (ProvinceBean p : provinces) names.add(p.getName());
        setValues(provinceWheel, names, indexOf(names, builder.province));
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities(null, null));
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts(null));
        fillCities(builder.city, builder.district);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            ProvinceBean province = provinces.get(provinceWheel.getValue());
            CityBean city = province.getCities().get(cityWheel.getValue());
            DistrictBean district = districtWheel != null && !city.getDistricts().isEmpty()
                    ? city.getDistricts().get(districtWheel.getValue()) : null;
            if (listener != null) listener.onSelected(province, city, district);
        });
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setDimAmount(Color.alpha(builder.backgroundPop) / 255f);
        }
        dialog.show();
    }

    private void fillCities(String cityName, String districtName) {
        List<String> names = new ArrayList<>();
        for (CityBean c : provinces.get(provinceWheel.getValue()).getCities()) names.add(c.getName());
        setValues(cityWheel, names, indexOf(names, cityName));
        fillDistricts(districtName);
    }

    private void fillDistricts(String districtName) {
        if (districtWheel == null) return;
        List<String> names = new ArrayList<>();
        CityBean city = provinces.get(provinceWheel.getValue()).getCities().get(cityWheel.getValue());
        for (DistrictBean d : city.getDistricts()) names.add(d.getName());
        if (names.isEmpty()) names.add("");
        setValues(districtWheel, names, indexOf(names, districtName));
    }

    private static int indexOf(List<String> names, String name) {
        return Math.max(0, names.indexOf(name));
    }

    private static void setValues(NumberPicker wheel, List<String> names, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(selected);
    }

    private NumberPicker wheel(Context context, LinearLayout parent, boolean cyclic) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextColor(builder.textColor);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView barText(Context context, String text, String color, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(builder.textSize);
        view.setGravity(gravity);
        return view;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#000000";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) {
            textSize = size;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Colour whose alpha dims the screen behind the picker. */
        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        /** The province selected when the picker opens. */
        public Builder province(String name) {
            province = name;
            return this;
        }

        public Builder city(String name) {
            city = name;
            return this;
        }

        public Builder district(String name) {
            district = name;
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            itemPadding = padding;
            return this;
        }

        /** Hides the district wheel. */
        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }
}
