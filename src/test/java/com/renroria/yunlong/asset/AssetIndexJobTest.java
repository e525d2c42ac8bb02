package com.renroria.yunlong.asset;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AssetIndexContactActivity;
import com.renroria.yunlong.activity.ChooseInspectionIndexActivity;
import com.renroria.yunlong.activity.ContactAssetToIndexActivity;
import com.renroria.yunlong.activity.MainActivity;

import org.junit.Test;

import server.Store;

/** Job 48: link an asset to inspection indexes. */
public class AssetIndexJobTest extends AssetSupport {

    @Test
    public void linkAssetToInspectionIndex() {
        String id = registerAsset("UPS电源", "ZC-0501", "9105");
        // The item names type 9601, so the picker lists 运行温度 under the 通用指标 type seeded above;
        // both carry the same _co as the owner's records.
        backend.store().put("patrolItemType", JsonParser.parseString(
                "{\"typeId\":\"9601\",\"typeName\":\"通用指标\",\"_co\":\"OW0001\"}").getAsJsonObject());
        backend.store().put("patrolItem", JsonParser.parseString(
                "{\"itemId\":\"9602\",\"itemName\":\"运行温度\",\"itemCode\":\"ZB01\",\"typeId\":\"9601\",\"typeName\":\"通用指标\","
                        + "\"validFlag\":\"0\",\"_co\":\"OW0001\"}").getAsJsonObject());
        MainActivity main = login("1");
        paidModules();
        AssetIndexContactActivity assets = launch(AssetIndexContactActivity.class,
                openDeskItem(main, "资产指标关联", AssetIndexContactActivity.class));
        View asset = waitText(root(assets), "UPS电源");
        ((View) asset.getParent()).findViewById(R.id.button_blue).performClick();
        ContactAssetToIndexActivity link = launch(ContactAssetToIndexActivity.class,
                nextStarted(assets, ContactAssetToIndexActivity.class));
        link.findViewById(R.id.tv_index_count).performClick();
        pick(link, ChooseInspectionIndexActivity.class, p -> {
            // 运行温度 is only waited for after its type is tapped.
            tap(waitText(root(p), "通用指标"));
            View row = waitText(root(p), "运行温度");
            // The check box sits in the row, not beside the text, so climb to the ancestor with id
            // parent. If no ancestor has that id, the climb leaves the view tree and fails.
            while (row.getId() != R.id.parent) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.iv_check).performClick();
            p.findViewById(R.id.btn_work).performClick();
        });
        // The item shown on the link screen proves the pick came back before saving.
        waitText(root(link), "运行温度");
        link.findViewById(R.id.bt_send_work).performClick();
        waitUntil("saved", () -> "保存成功".equals(lastToast()));

        JsonObject saved = backend.store().find("assetItem", "assetId", id);
        // With one item chosen, itemIds is exactly its id.
        assertEquals("9602", Store.str(saved, "itemIds"));
    }
}
