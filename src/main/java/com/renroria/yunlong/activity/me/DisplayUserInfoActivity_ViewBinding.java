/*
 * Generated ButterKnife binding for the profile screen. On construction it looks up each annotated
 * view of DisplayUserInfoActivity by id under a root view and stores it in the matching activity
 * field. unbind then clears those fields and refuses a second call. The activity creates it
 * through ButterKnife.bind after setContentView and holds it as its Unbinder.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RatingBar;
import com.renroria.yunlong.view.RoundImageView;
import com.renroria.yunlong.view.SimpleOptionView;

public class DisplayUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null as its "already cleared"
     * marker.
     */
    private DisplayUserInfoActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be set; onCreate
     * calls setContentView before ButterKnife.bind for this reason.
     */
    public DisplayUserInfoActivity_ViewBinding(DisplayUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns all 48 bound fields in one pass. If any lookup fails, the constructor throws and the
     * fields after it stay unset.
     */
    public DisplayUserInfoActivity_ViewBinding(DisplayUserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
        // message, when no view has the id or the view is not the declared type. For example, a
        // layout without R.id.bt_chat fails with a message naming field 'btChat'.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.btChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'btChat'", Button.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        // This is the project's own RatingBar view, not the Android widget; setData feeds it
        // through setStar.
        target.rtbStarFives = Utils.findRequiredViewAsType(source, R.id.rtb_star_fives, "field 'rtbStarFives'", RatingBar.class);
        target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tv_star_count, "field 'tvStarCount'", TextView.class);
        // This row is bound as a LinearLayout while the other rows are RelativeLayouts. The
        // declared class must match the view in the layout, or the lookup fails.
        target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rl_nickName, "field 'rlNickName'", LinearLayout.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
        target.rlClickReplace = Utils.findRequiredViewAsType(source, R.id.rl_click_replace, "field 'rlClickReplace'", RelativeLayout.class);
        target.tvSexText = Utils.findRequiredViewAsType(source, R.id.tv_sex_text, "field 'tvSexText'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.tvBirthdayText = Utils.findRequiredViewAsType(source, R.id.tv_birthday_text, "field 'tvBirthdayText'", TextView.class);
        // The birthday value view; setData writes only the date part of the timestamp into it.
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.rlBorn = Utils.findRequiredViewAsType(source, R.id.rl_born, "field 'rlBorn'", RelativeLayout.class);
        target.tvDepartmentText = Utils.findRequiredViewAsType(source, R.id.tv_department_text, "field 'tvDepartmentText'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
        target.tvUserGroupText = Utils.findRequiredViewAsType(source, R.id.tv_userGroup_text, "field 'tvUserGroupText'", TextView.class);
        target.tvUserGroupName = Utils.findRequiredViewAsType(source, R.id.tv_userGroup_name, "field 'tvUserGroupName'", TextView.class);
        target.rlGrouping = Utils.findRequiredViewAsType(source, R.id.rl_grouping, "field 'rlGrouping'", RelativeLayout.class);
        target.tvEmployeeText = Utils.findRequiredViewAsType(source, R.id.tv_employee_text, "field 'tvEmployeeText'", TextView.class);
        target.tvEmployeeCode = Utils.findRequiredViewAsType(source, R.id.tv_employee_code, "field 'tvEmployeeCode'", TextView.class);
        target.rlJobNumber = Utils.findRequiredViewAsType(source, R.id.rl_job_number, "field 'rlJobNumber'", RelativeLayout.class);
        target.tvRoleText = Utils.findRequiredViewAsType(source, R.id.tv_role_text, "field 'tvRoleText'", TextView.class);
        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        target.rlCharacter = Utils.findRequiredViewAsType(source, R.id.rl_character, "field 'rlCharacter'", RelativeLayout.class);
        target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tvStatusText'", TextView.class);
        // The status value view; setData fills it from the state and engineer status codes.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        target.tvMobileText = Utils.findRequiredViewAsType(source, R.id.tv_mobile_text, "field 'tvMobileText'", TextView.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_Phone, "field 'tvMobilePhone'", TextView.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.tvOfficeTelephoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_office_telephone_title, "field 'tvOfficeTelephoneTitle'", TextView.class);
        target.tvOfficeTelephone = Utils.findRequiredViewAsType(source, R.id.tv_office_telephone, "field 'tvOfficeTelephone'", TextView.class);
        target.rlOfficePhone = Utils.findRequiredViewAsType(source, R.id.rl_office_phone, "field 'rlOfficePhone'", RelativeLayout.class);
        target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        target.tvSpecialText = Utils.findRequiredViewAsType(source, R.id.tv_special_text, "field 'tvSpecialText'", TextView.class);
        target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
        target.rlSpecial = Utils.findRequiredViewAsType(source, R.id.rl_special, "field 'rlSpecial'", RelativeLayout.class);
        // Bound as a TextView, so the layout view with this id must be a TextView.
        target.ivCertificateText = Utils.findRequiredViewAsType(source, R.id.iv_certificate_text, "field 'ivCertificateText'", TextView.class);
        target.ivCertificateIcon = Utils.findRequiredViewAsType(source, R.id.iv_certificate_icon, "field 'ivCertificateIcon'", ImageView.class);
        target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
        // The binding attaches no listeners; onCreate sets this row's click listener after bind
        // returns.
        target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.rl_certificate, "field 'rlCertificate'", RelativeLayout.class);
        // Last lookup; the chat row's visibility is decided later, in setData.
        target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    }

    /**
     * Called through the Unbinder the activity keeps. After it runs, every view field of the
     * activity is null, so code that touches them must run before this.
     */
    @Override
    public void unbind() {
        DisplayUserInfoActivity target = this.target;
        // A second call fails fast instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the guard above trips on any later call.
        this.target = null;

        // The fields are cleared in the same order they were bound, so the activity no longer
        // holds references to its views.
        target.simpleTileView = null;
        target.btChat = null;
        target.ivHead = null;
        target.tvNickname = null;
        target.rtbStarFives = null;
        target.tvStarCount = null;
        target.rlNickName = null;
        target.ivNext = null;
        target.tvWorkNumber = null;
        target.rlClickReplace = null;
        target.tvSexText = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvBirthdayText = null;
        target.tvBirthday = null;
        target.rlBorn = null;
        target.tvDepartmentText = null;
        target.tvDepartmentName = null;
        target.rlDepartment = null;
        target.tvUserGroupText = null;
        target.tvUserGroupName = null;
        target.rlGrouping = null;
        target.tvEmployeeText = null;
        target.tvEmployeeCode = null;
        target.rlJobNumber = null;
        target.tvRoleText = null;
        target.tvRoleName = null;
        target.rlCharacter = null;
        target.tvStatusText = null;
        target.tvState = null;
        target.rlStatus = null;
        target.tvMobileText = null;
        target.tvMobilePhone = null;
        target.rlPhone = null;
        target.tvOfficeTelephoneTitle = null;
        target.tvOfficeTelephone = null;
        target.rlOfficePhone = null;
        target.tvEmailText = null;
        target.tvEmail = null;
        target.rlEmail = null;
        target.tvSpecialText = null;
        target.tvSpecialName = null;
        target.rlSpecial = null;
        target.ivCertificateText = null;
        target.ivCertificateIcon = null;
        target.tvCertificateName = null;
        target.rlCertificate = null;
        // Last field; after this, no bound view is reachable from the activity through these
        // fields.
        target.rlChat = null;
    }
}
