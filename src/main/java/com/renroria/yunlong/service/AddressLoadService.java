package com.renroria.yunlong.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.yunlong.activity.me.RegisterAddressActivity;
import com.renroria.yunlong.bean.AddressJsonBean;
import com.renroria.yunlong.event.AddressLoadEvent;
import com.renroria.yunlong.utils.LogUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 省市区数据加载：读取 assets/province.json（[{"name":省,"city":[{"name":市,"area":[区,...]}]}]），
 * 填入 RegisterAddressActivity 的三级选项列表，然后发出 AddressLoadEvent（LOAD_SUCCESS / LOAD_ERROR）。
 */
public class AddressLoadService extends IntentService {

    private static final String ADDRESS_FILE = "province.json";

    public AddressLoadService() {
        super("AddressLoadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<AddressJsonBean> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        String result = AddressLoadEvent.loadSuccess;
        try (Reader reader = new InputStreamReader(getAssets().open(ADDRESS_FILE), StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            for (JsonElement province : JsonParser.parseReader(reader).getAsJsonArray()) {
                provinces.add(gson.fromJson(province, AddressJsonBean.class));
                ArrayList<String> cityNames = new ArrayList<>();
                ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
                for (JsonElement city : array(province.getAsJsonObject(), "city")) {
                    cityNames.add(city.getAsJsonObject().get("name").getAsString());
                    ArrayList<String> areaNames = new ArrayList<>();
                    for (JsonElement area : array(city.getAsJsonObject(), "area")) {
                        areaNames.add(area.getAsString());
                    }
                    cityAreas.add(areaNames);
                }
                cities.add(cityNames);
                areas.add(cityAreas);
            }
        } catch (Exception e) {
            LogUtil.i("地址数据读取失败 " + e);
            result = AddressLoadEvent.loadError;
        }
        String loadResult = result;
        // 页面在主线程读取这些列表，所以在主线程替换。
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AddressLoadEvent.loadSuccess.equals(loadResult)) {
                replace(RegisterAddressActivity.options1Items, provinces);
                replace(RegisterAddressActivity.options2Items, cities);
                replace(RegisterAddressActivity.options3Items, areas);
            }
            EventBus.getDefault().post(new AddressLoadEvent(loadResult));
        });
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static <T> void replace(ArrayList<T> target, ArrayList<T> values) {
        target.clear();
        target.addAll(values);
    }
}
