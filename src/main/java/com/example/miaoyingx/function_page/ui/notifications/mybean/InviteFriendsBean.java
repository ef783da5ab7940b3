package com.example.miaoyingx.function_page.ui.notifications.mybean;

//我的—邀请好友
public class InviteFriendsBean {

}
