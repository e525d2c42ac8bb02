/*
 * Keeps static, app-wide state for contact selection, plus role checks and shared UI helpers. Two
 * insertion-ordered maps keyed by employee id hold checked contacts and group members. setCheck
 * and setGroupMember toggle entries in them, and the getters copy the entries into reused lists.
 * setCheck posts a ContactCheckEvent on the default EventBus after every toggle so subscribers can
 * refresh; the group methods post nothing. The role checks accept either login bean type and test
 * the employee's role id string for substrings, and the file also holds the company info bean, an
 * input filter that rejects emoji-like text and a shared scroll listener.
 */
package com.renroria.yunlong.global;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.recyclerview.widget.RecyclerView;

import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AppHelper {

    /**
     * Output buffer for getCheckContactList, refilled from checkMap on each call, so every caller
     * gets the same list object.
     */
    private static ArrayList<Contact> checkContactList = new ArrayList<>();
    /**
     * Output buffer that getGropList refills from groupMap.
     */
    private static ArrayList<Contact> groupList = new ArrayList<>();
    /**
     * Checked contacts keyed by employee id. The LinkedHashMap keeps insertion order, so
     * getCheckContactList lists contacts in the order they were checked. A null employee id is a
     * legal key here, so contacts without an id share one slot.
     */
    private static HashMap<String, Contact> checkMap = new LinkedHashMap<>();
    /**
     * Group members keyed by employee id, in insertion order, with the same toggle and lookup
     * rules as checkMap.
     */
    private static HashMap<String, Contact> groupMap = new LinkedHashMap<>();

    /**
     * Starts as a fresh empty bean rather than null, so getMyCompanyInfo returns an object even
     * before setMyCompanyInfo is first called.
     */
    private static FriendEnterpriseBean myCompanyInfo = new FriendEnterpriseBean();

    public static FriendEnterpriseBean getMyCompanyInfo() {
        return myCompanyInfo;
    }

    public static void setMyCompanyInfo(FriendEnterpriseBean _myCompanyInfo) {
        myCompanyInfo = _myCompanyInfo;
    }

    /**
     * Toggles selection: a contact whose id is absent is added, and one already present is
     * removed. Calling it twice with the same contact leaves checkMap as it was. Contacts are
     * matched only by employee id, so a different object with the same id removes the stored one.
     */
    public static void setCheck(Contact contact) {
        String num = contact.getEmployeeId();
        if (checkMap.get(num) == null) {
            checkMap.put(num, contact);
        } else {
            checkMap.remove(num);
        }
        // Posted after both adding and removing, so listeners see every toggle and must read the
        // current state back rather than assume a direction.
        EventBus.getDefault().post(new ContactCheckEvent(""));
    }

    /**
     * Resolves a name only from checkMap, so it knows only contacts that are currently checked. It
     * prefers getName, and it falls back to getEmployeeName when the normalized name equals the
     * empty string. The id is trimmed before lookup, so " 42 " finds the contact stored under
     * "42".
     */
    public static String getContactNameByNum(String num) {
        String strNum = StringUtils.value(num).trim();
        Contact contact = checkMap.get(strNum);
        if (contact == null) {
            // Fixed placeholder name returned when no checked contact has this id.
            return "未知用户";
        } else {
            return StringUtils.value("".equals(StringUtils.value(contact.getName())) ?
                    contact.getEmployeeName() : contact.getName());
        }
    }

    /**
     * Same add-or-remove toggle as setCheck, applied to groupMap, but no event is posted.
     */
    public static void setGroupMember(Contact contact) {
        String num = contact.getEmployeeId();
        if (groupMap.get(num) == null) {
            groupMap.put(num, contact);
        } else {
            groupMap.remove(num);
        }
    }

    /**
     * Only removes; unlike setGroupMember it never adds, so repeated calls are harmless.
     */
    public static void deleteGroupMember(String num) {
        if (groupMap.get(num) != null) {
            groupMap.remove(num);
        }
    }

    /**
     * True when a group member with this contact's employee id is stored, whatever the stored
     * object is.
     */
    public static boolean hasGroupMember(Contact contact) {
        String num = contact.getEmployeeId();
        return (groupMap.get(num) != null);
    }

    /**
     * Clears and refills the shared list in checked order. Callers that keep the returned list see
     * it change on the next call or on clearCheckList.
     */
    public static ArrayList<Contact> getCheckContactList() {
        checkContactList.clear();
        for (String key : checkMap.keySet()) {
            checkContactList.add(checkMap.get(key));
        }
        return checkContactList;
    }

    /**
     * This is filled from groupMap, and it reuses the static groupList, so earlier
     * returned references are overwritten.
     */
    public static ArrayList<Contact> getGropList() {
        // Clearing first keeps entries from an earlier call from being appended twice.
        groupList.clear();
        for (String key : groupMap.keySet()) {
            groupList.add(groupMap.get(key));
        }
        return groupList;
    }

    /**
     * Membership in checkMap by employee id; used alongside setCheck to tell whether a toggle will
     * add or remove.
     */
    public static boolean hasContact(Contact contact) {
        String num = contact.getEmployeeId();
        return (checkMap.get(num) != null);
    }

    /**
     * Resets both maps and the checked-contact buffer. groupList keeps its last contents until
     * getGropList is next called.
     */
    public static void clearCheckList() {
        checkContactList.clear();
        checkMap.clear();
        groupMap.clear();
    }

    /**
     * 是否是管理员或者是服务台
     */
    public static boolean isAdminOrServerDesk(Object object) {
        // Each role check walks rows, then employee, then roleId, and any null link yields false.
        // contains is a substring test on the role id string, so a value such as "12,3" matches
        // both "12" and "3". This check passes for "12" or "10".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("10"));
        } else if (object instanceof ServiceLoginBean) {
            // The ServiceLoginBean branch repeats the same test, since the two bean types are cast
            // separately.
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("10"));
        } else {
            // Any other type, including null (instanceof is false for null), is never treated as
            // having a role.
            return false;
        }
    }

    /**
     * 是否是外部工程师
     */
    public static boolean isOutEngineer(Object object) {
        // Passes when the role id string contains "3", under the same null rules.
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("3");
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("3");
        } else {
            return false;
        }
    }

    /**
     * 是否是管理员或者是服务台或者是工程师
     */
    public static boolean isAdminOrServerDeskOrEngineer(Object object) {
        // Passes for "12", "10" or "11".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("10")
                    || loginBean.getRows().getEmployee().getRoleId().contains("11"));
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("10")
                    || loginBean.getRows().getEmployee().getRoleId().contains("11"));
        } else {
            return false;
        }
    }

    /**
     * 判断是否是管理员或者是服务台或者是客户经理
     */
    public static boolean isAdminOrServerDeskOrAccountManager(Object object) {
        // Passes for "12", "10" or "5".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("10")
                    || loginBean.getRows().getEmployee().getRoleId().contains("5"));
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("10")
                    || loginBean.getRows().getEmployee().getRoleId().contains("5"));
        } else {
            return false;
        }
    }

    /**
     * 判断是否是普通用户（既不是管理员也不是服务台）
     */
    public static boolean isSimepleUser(Object object) {
        // True only when a role id is present and contains neither "12" nor "10". A missing role
        // id gives false, so this is not simply the negation of isAdminOrServerDesk.
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (!loginBean.getRows().getEmployee().getRoleId().contains("12")
                    && !loginBean.getRows().getEmployee().getRoleId().contains("10"));
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (!loginBean.getRows().getEmployee().getRoleId().contains("12")
                    && !loginBean.getRows().getEmployee().getRoleId().contains("10"));
        } else {
            return false;
        }
    }

    /**
     * 判断是否是管理员
     */
    public static boolean isAdmin(Object object) {
        // Passes when the role id contains "12".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("12");
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("12");
        } else {
            return false;
        }
    }

    /**
     * 判断是否是服务台
     */
    public static boolean isSerivceDesk(Object object) {
        // Passes when the role id contains "10".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("10");
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("10");
        } else {
            return false;
        }
    }

    /**
     * 判断是否是工程师
     */
    public static boolean isEngineer(Object object) {
        // Passes when the role id contains "11".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("11");
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("11");
        } else {
            return false;
        }
    }

    /**
     * 判断是否是管理员或者是资产管理员
     */
    public static boolean isAdminOrAssetMgr(Object object) {
        // Passes for "12" or "4".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("4"));
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && (loginBean.getRows().getEmployee().getRoleId().contains("12")
                    || loginBean.getRows().getEmployee().getRoleId().contains("4"));
        } else {
            return false;
        }
    }

    /**
     * 判断是否是资产管理员
     */
    public static boolean isAssetMgr(Object object) {
        // Passes when the role id contains "4".
        if (object instanceof LoginBean) {
            LoginBean loginBean = (LoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("4");
        } else if (object instanceof ServiceLoginBean) {
            ServiceLoginBean loginBean = (ServiceLoginBean) object;
            return loginBean.getRows() != null
                    && loginBean.getRows().getEmployee() != null
                    && loginBean.getRows().getEmployee().getRoleId() != null
                    && loginBean.getRows().getEmployee().getRoleId().contains("4");
        } else {
            return false;
        }
    }

    /**
     * Shared InputFilter: returning "" discards the whole inserted text, and returning null
     * accepts it unchanged.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int i2, int i3) {
            // The matcher runs over all of charSequence, not just start to end, so a match outside
            // the inserted span still rejects it.
            Matcher emojiMatcher = emoji.matcher(charSequence);
            while (start < end) {
                // Any surrogate char rejects the whole insertion, so every supplementary character
                // is refused, not only those in the pattern. Pasting "ab" plus one such character
                // drops all three.
                if (Character.getType(charSequence.charAt(start)) == Character.SURROGATE) {
                    return "";
                }
                // A pattern match rejects the insertion even when no surrogate was seen, which
                // covers the single-char range above.
                if (emojiMatcher.find()) {
                    return "";
                }
                start++;
            }
            // Reached only when no surrogate and no match was found, so the text is kept as typed.
            return null;
        }
    };

    /**
     * One static listener instance is shared by every RecyclerView it is added to.
     * mScrollThreshold is never assigned, so it keeps the int default 0 and any nonzero dy counts
     * as significant.
     */
    public static RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        int mScrollThreshold;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Keeps the base class behaviour before the direction is dispatched.
            super.onScrolled(recyclerView, dx, dy);
            boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
            if (isSignificantDelta) {
                // Positive dy means the content moved toward its end and goes to onScrollUp;
                // negative dy goes to onScrollDown; a dy of 0 calls neither.
                if (dy > 0) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
        }

        private void onScrollUp() {

        }

        private void onScrollDown() {

        }
    };
}
