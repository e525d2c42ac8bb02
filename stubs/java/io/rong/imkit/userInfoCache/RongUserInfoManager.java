// Stand-in for RongCloud's RongUserInfoManager: the users and groups the app has told the IM about, kept in memory.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager instance = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    /** null when the app has not set this user. */
    public synchronized UserInfo getUserInfo(String userId) {
        // Unlike RongIM, this asks no UserInfoProvider for a missing user.
        return users.get(userId);
    }

    public synchronized void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    /** null when the app has not set this group. */
    public synchronized Group getGroupInfo(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }
}
