/*
 * Holds one decoded reply that carries a status Message, an int total and a single Rows record of
 * user and profile fields. The outer class and Rows offer getters only, apart from
 * setDataAuthNames, so the fields are read-only to callers and can be filled only by code that
 * writes fields directly, such as a reflective JSON mapper. Message has setters and can also be
 * filled by hand.
 */
package com.renroria.yunlong.bean;

/**
 * Unlike the list-based reply beans, rows here is one object rather than a list, so a reply with
 * several records cannot be held by this type.
 */
public class InformationBean {
	/**
	 * Stays null when the input has no message part; callers should check it before reading the
	 * code or text.
	 */
	private Message message;
	/**
	 * A primitive int, so a missing total reads as 0 rather than null, and a count above
	 * Integer.MAX_VALUE cannot be held.
	 */
	private int total;
	/**
	 * Null when absent; the getters below then need a null check before any field is read.
	 */
	private Rows rows;
	public int getTotal() {
		return total;
	}
	public Message getMessage() {
		return message;
	}
	public Rows getRows() {
		return rows;
	}
	/**
	 * A non-static inner class, so each instance is tied to an enclosing InformationBean, and code
	 * outside that object must create one with outer.new Message().
	 */
	public class Message{
		/**
		 * An int that defaults to 0 when the input omits it, so an absent code cannot be told
		 * apart from an explicit 0.
		 */
		private int code;
		private String message;
		private String stack;
		public int getCode() {
			return code;
		}
		public void setCode(int code) {
			this.code = code;
		}
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public String getStack() {
			return stack;
		}
		public void setStack(String stack) {
			this.stack = stack;
		}
		
	}
	/**
	 * Also a non-static inner class bound to its InformationBean. Its int fields read as 0 when
	 * missing, while its String fields read as null.
	 */
	public class Rows{

		private String userId;
		private String ownerCode;
		private String userCode;
		private String userName;
		private String roleId;
		private String oldpassword;
		private String userGroupId;
		private String employeeId;
		private String companyName;
		private String company;
		private String duty;
		private String gender;
		private String userDesc;
		private String faultHandlExperie;
		private String technicalQualif;
		private String particiExperie;
		private String state;
		private int workOrderNumber;
		private String technicalQualifName;
		private String departmentId;
		private String professionalSkills;
		private String versionCode;
		private String dateTime;
		private int overdueNumber;
		private String userPwd;
		private String email;
		private String manageExperie; 
		private String userGroupName;
		private String roleName;
		private String city;
		private String serviceProviderCode;
		private String job;
		private String mobilePhone;
		private String registerName;
		private String region;
		private String dempartment;
		private String address;
		private String departmentName;
		private String isForeign;
		private String employee;
		private String officeTelephone;
		private String personalProfile;
		private String engineerLevel;
		private String employeeCode;
		private String pd;
		/**
		 * These three are ints, so paging values stay at 0 when missing rather than null, unlike
		 * the String fields around them.
		 */
		private int beginNo;
		private int endNo;
		private int rowNo;
		private int userCount;
		private String province;
		
		/**
		 * The coordinates are kept as text here, while addressLatitude and addressLongitude below
		 * are ints.
		 */
		private String longitude;
		private String latitude;
		private String lock;
		private String nowAddress;
		/**
		 * Being ints, these two hold whole numbers only and have no fractional part.
		 */
		private int addressLatitude;
		private int addressLongitude;
		private String addressTime;
		private String avatar;
		
		private int minute;
		private String birthday;
		
		private int genderNum;
		private String engineerStatus;
		private String name;

		/**
		 * The only field in Rows that has a setter, so callers can change it after the object has
		 * been filled.
		 */
		private String dataAuthNames;
		
		public String getDataAuthNames() {
			return dataAuthNames;
		}
		public void setDataAuthNames(String dataAuthNames) {
			this.dataAuthNames = dataAuthNames;
		}
		public String getAddress() {
			return address;
		}
		/**
		 * Returns 0 when no value was set, because the field is a primitive int.
		 */
		public int getAddressLatitude() {
			return addressLatitude;
		}
		public int getAddressLongitude() {
			return addressLongitude;
		}
		public String getAddressTime() {
			return addressTime;
		}
		public String getAvatar() {
			return avatar;
		}
		public int getBeginNo() {
			return beginNo;
		}
		public String getBirthday() {
			return birthday;
		}
		public String getCity() {
			return city;
		}
		public String getCompany() {
			return company;
		}
		public String getCompanyName() {
			return companyName;
		}
		public String getDateTime() {
			return dateTime;
		}
		public String getDempartment() {
			return dempartment;
		}
		public String getDepartmentId() {
			return departmentId;
		}
		public String getDepartmentName() {
			return departmentName;
		}
		public String getDuty() {
			return duty;
		}
		public String getEmail() {
			return email;
		}
		public String getEmployee() {
			return employee;
		}
		public String getEmployeeCode() {
			return employeeCode;
		}
		public String getEmployeeId() {
			return employeeId;
		}
		public int getEndNo() {
			return endNo;
		}
		public String getEngineerLevel() {
			return engineerLevel;
		}
		public String getEngineerStatus() {
			return engineerStatus;
		}
		public String getFaultHandlExperie() {
			return faultHandlExperie;
		}
		public String getGender() {
			return gender;
		}
		public int getGenderNum() {
			return genderNum;
		}
		public String getIsForeign() {
			return isForeign;
		}
		public String getJob() {
			return job;
		}
		public String getLatitude() {
			return latitude;
		}
		public String getLock() {
			return lock;
		}
		public String getLongitude() {
			return longitude;
		}
		public String getManageExperie() {
			return manageExperie;
		}
		public int getMinute() {
			return minute;
		}
		public String getMobilePhone() {
			return mobilePhone;
		}
		public String getName() {
			return name;
		}
		public String getNowAddress() {
			return nowAddress;
		}
		public String getOfficeTelephone() {
			return officeTelephone;
		}
		public String getOldpassword() {
			return oldpassword;
		}
		public int getOverdueNumber() {
			return overdueNumber;
		}
		public String getPd() {
			return pd;
		}
		public String getParticiExperie() {
			return particiExperie;
		}
		public String getOwnerCode() {
			return ownerCode;
		}
		public String getPersonalProfile() {
			return personalProfile;
		}
		public String getProfessionalSkills() {
			return professionalSkills;
		}
		public String getProvince() {
			return province;
		}
		public String getRegion() {
			return region;
		}
		public String getRegisterName() {
			return registerName;
		}
		public String getRoleId() {
			return roleId;
		}
		public String getRoleName() {
			return roleName;
		}
		public int getRowNo() {
			return rowNo;
		}
		public String getServiceProviderCode() {
			return serviceProviderCode;
		}
		public String getState() {
			return state;
		}
		public String getTechnicalQualif() {
			return technicalQualif;
		}
		public String getTechnicalQualifName() {
			return technicalQualifName;
		}
		public String getUserCode() {
			return userCode;
		}
		public int getUserCount() {
			return userCount;
		}
		public String getUserDesc() {
			return userDesc;
		}
		public String getUserGroupId() {
			return userGroupId;
		}
		public String getUserGroupName() {
			return userGroupName;
		}
		public String getUserId() {
			return userId;
		}
		public String getUserName() {
			return userName;
		}
		public String getUserPwd() {
			return userPwd;
		}
		public String getVersionCode() {
			return versionCode;
		}
		public int getWorkOrderNumber() {
			return workOrderNumber;
		}
	}
}
