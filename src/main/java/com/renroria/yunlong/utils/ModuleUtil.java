/*
 * Answers licence questions about the app's modules from the single ModuleInfo held by
 * YunLongApplication. A user counts as paid when the valid flag is empty; otherwise that flag
 * holds the remaining trial days. Each isXxxExpire check branches on that: trial users expire
 * together when their days reach zero. Paid users expire all at once when the all-expire flag is
 * "0", or per module when its one-letter code is missing from the module version string. Other
 * methods count expired or soon-expiring modules and decide whether buttons for given codes are
 * shown.
 */
package com.renroria.yunlong.utils;

import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.bean.module.ModuleInfo;

public class ModuleUtil {

    private ModuleUtil() {

    }

    public static ModuleInfo getInfo() {
        return YunLongApplication.getModuleInfo();
    }

    public static synchronized void setInfo(ModuleInfo moduleInfo) {
        YunLongApplication.setModuleInfo(moduleInfo);
    }

    public static boolean isPaidVersion() {
        boolean isPaidVersion = false;

       if (getInfo()!= null ){
              // Paid means StringUtils.isEmpty reports the valid flag empty. A missing ModuleInfo
              // counts as not paid.
              isPaidVersion= StringUtils.isEmpty(getInfo().getUserIsValidFlag());
    }
        LogUtil.i("模块到期提示--是否是付费版本--" + isPaidVersion);
         return isPaidVersion;
}

    public static boolean isAllModuleExpire() {
        boolean isAllModuleExpire = false;
        if (getInfo()!= null ){

      // The string "0" in this flag means every module has expired.
      isAllModuleExpire ="0".equals(StringUtils.value(getInfo().getExpireAllWhetther()));
        }
          LogUtil.i("模块到期提示--全部模块是否到期--"+isAllModuleExpire);
        return isAllModuleExpire;
}

    public static String getExperienceLeftDays() {
        String leftDay = "0";
        if (getInfo()!= null ){
              // For trial users the valid flag is the number of days left, returned as text. The
              // result is "0" when no info is held.
              leftDay = StringUtils.value(getInfo().getUserIsValidFlag());
         }
              LogUtil.i("模块到期提示--获取体验版本剩余天数--"+leftDay);
        return leftDay;
}

    /**
     * Trial users are expired when the valid flag, parsed as an integer, is 0 or less, and a
     * non-numeric flag throws NumberFormatException. Paid users are expired when the all-expire
     * flag is "0"; otherwise they are expired unless the module version contains "A". Example:
     * module version "AC" makes this and isOperationExpire false but isAssetExpire true. The
     * asset, inspection, operation and service-desk checks repeat this with B, F, C and D.
     */
    public static boolean isServiceExpire() {
        boolean isPaidVersion = isPaidVersion();
        boolean isShowExpire = true;
        if (!isPaidVersion) {
            int leftDays = Integer.valueOf(StringUtils.value(getInfo().getUserIsValidFlag()));
            isShowExpire = leftDays <= 0;
        } else {
            if(!isAllModuleExpire()) {
                isShowExpire = (getInfo()== null || StringUtils.value(getInfo().getModuleVersion()).contains("A"))? false: true;
            }
        }
        LogUtil.i("模块到期提示--服务模块是否到期--"+isShowExpire);
        return isShowExpire;
}

    public static boolean isAssetExpire() {
        boolean isPaidVersion = isPaidVersion();
        boolean isShowExpire = true;
        if (!isPaidVersion) {
            int leftDays = Integer.valueOf(StringUtils.value(getInfo().getUserIsValidFlag()));
            isShowExpire = leftDays <= 0;
        } else {
            if(!isAllModuleExpire()) {
                isShowExpire = (getInfo()== null || StringUtils.value(getInfo().getModuleVersion()).contains("B"))? false: true;
            }
        }
        LogUtil.i("模块到期提示--资产模块是否到期--"+isShowExpire);
        return isShowExpire;
}

    public static boolean isInspectionExpire() {
        boolean isPaidVersion = isPaidVersion();
        boolean isShowExpire = true;
        if (!isPaidVersion) {
            int leftDays = Integer.valueOf(StringUtils.value(getInfo().getUserIsValidFlag()));
            isShowExpire = leftDays <= 0;
        } else {
            if(!isAllModuleExpire()) {
                isShowExpire = (getInfo()== null || StringUtils.value(getInfo().getModuleVersion()).contains("F"))? false: true;
            }
        }
        LogUtil.i("模块到期提示--资产模块是否到期--"+isShowExpire);
        return isShowExpire;
}

    public static boolean isOperationExpire() {
        boolean isPaidVersion = isPaidVersion();
        boolean isShowExpire = true;
        if (!isPaidVersion) {
            int leftDays = Integer.valueOf(StringUtils.value(getInfo().getUserIsValidFlag()));
            isShowExpire = leftDays <= 0;
        } else {
            if(!isAllModuleExpire()) {
                isShowExpire = (getInfo()== null || StringUtils.value(getInfo().getModuleVersion()).contains("C"))? false: true;
            }
        }
        LogUtil.i("模块到期提醒--服务模块是否到期--"+isShowExpire);
        return isShowExpire;
}

    public static boolean isServiceDeskExpire() {
        boolean isPaidVersion = isPaidVersion();
        boolean isShowExpire = true;
        if (!isPaidVersion) {
            int leftDays = Integer.valueOf(StringUtils.value(getInfo().getUserIsValidFlag()));
            isShowExpire = leftDays <= 0;
        } else {
            if(!isAllModuleExpire()) {
                isShowExpire = (getInfo()== null || StringUtils.value(getInfo().getModuleVersion()).contains("D"))? false: true;
            }
        }
        LogUtil.i("模块到期提示--服务台模块是否到期--"+isShowExpire);
        return isShowExpire;
}

    public static String getExpireModuleCount() {
        // Counts comma-separated entries: empty gives "0", no comma gives "1", "A,B" gives "2".
        // String.split drops trailing empty entries, so "A,B," also gives "2".
        if (StringUtils.isEmpty(getInfo().getModuleVersionExpire()))
            return "0";
        if (StringUtils.value(getInfo().getModuleVersionExpire()).contains(",")){
            return ""+StringUtils.value( getInfo().getModuleVersionExpire()).split(",").length;
        } else {
            return 1+"";
        }
    }

    public static int getWillExpireModuleCount() {
        if (getInfo() == null)
            return 0;
        String moduleInfoFlag = getInfo().getModuleInfoFlag();
        // Only a flag containing a comma is counted, so one entry with no comma gives 0 while
        // "A@3,B@5" gives 2.
        if (StringUtils.isEmpty(moduleInfoFlag)||!moduleInfoFlag.contains(","))
            return 0;
        String[] split = moduleInfoFlag.split(",");
        if (split != null)
            return split.length;
        else return 0;
    }

    /**
     * Entries in the module flag have the form code@days and are separated by commas. The first
     * entry whose text contains moduleCode as a substring wins, and an empty part after '@' counts
     * as 0. Example: flag "A@5,B@12" with code "B" gives 12.
     */
    public static int getModuleLeftDays(String moduleCode) {
        int leftDays = 0;
        if (getInfo() != null) {
            String moduleInfoFlag = getInfo().getModuleInfoFlag();
            if (StringUtils.isNotEmpty(moduleInfoFlag) && moduleInfoFlag.contains(moduleCode)) {
                String[] split = moduleInfoFlag.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].contains(moduleCode)) {
                        leftDays = Integer.valueOf(StringUtils.isEmpty(StringUtils.value(split[i].split("@")[1]))?"0":StringUtils.value(split[i].split("@")[1]));
                        break;
                    }
                }
            }
        }
        LogUtil.i("模块到期提醒 --模块代码"+moduleCode,"剩余天数"+StringUtils.value(leftDays));
        return leftDays;
    }

    public static boolean showButton(String version, boolean whetherCheckConfig) {
        boolean showFlag = false;
        //是否查看配置
        boolean isShowByConfig =
                (!whetherCheckConfig || "0".equals(getInfo().getModuleNum()) || ("1".equals(getInfo().getModuleNum()) && "1".equals(getInfo().getModuleConfig()))
                        ) ? true : false;
        // isShowByConfig passes when whetherCheckConfig is false, when the module count is "0", or
        // when it is "1" and the module config is "1". version is a comma-separated list of codes.
        if (isShowByConfig && StringUtils.isNotEmpty(version)) {
            //是否付费
            if (isPaidVersion()) {
                // Shows the button if any one code is a substring of the paid module version.
                // Example: version "A,D" with module version "BD" shows it.
                for (int i = 0; i < version.split(",").length; i++) {
                    if (getInfo().getModuleVersion().contains(version.split(",")[i])) {
                        showFlag = true;
                        break;
                    }
                }
            } else {
                // Trial users with no days left never see the button. Otherwise the codes are
                // checked against getModuleVersions, a different getter from the paid branch.
                if (Integer.valueOf(getExperienceLeftDays()) <= 0) {
                    showFlag = false;
                } else {
                    for (int i = 0; i < version.split(",").length; i++) {
                        if (getInfo().getModuleVersions().contains(version.split(",")[i])) {
                            showFlag = true;
                            break;
                        }
                    }

                }
            }
        } else {
            showFlag = false;
        }
        return showFlag;
    }
    /**
     * Uses the same config gate as showButton but skips the paid and trial-day checks, matching
     * codes only against getModuleVersions.
     */
    public static boolean showPaidButton(String version, boolean whetherCheckConfig) {
        boolean showFlag = false;
        //是否查看配置
        boolean isShowByConfig =
                (!whetherCheckConfig || "0".equals(getInfo().getModuleNum()) || ("1".equals(getInfo().getModuleNum()) && "1".equals(getInfo().getModuleConfig()))
                ) ? true : false;
        if (isShowByConfig && StringUtils.isNotEmpty(version)) {

                for (int i = 0; i < version.split(",").length; i++) {
                  if ( StringUtils.value(getInfo().getModuleVersions()).contains(version.split(",")[i])) {
                        showFlag = true;
                        break;
                    }
                }
        } else {
            showFlag = false;
        }
        return showFlag;
    }
}
