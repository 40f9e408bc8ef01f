package oracle.jms;

import java.util.ListResourceBundle;

/** 
 * This class contains the strings for all error messages that can be returned by JMS.
 * This is the Japanese version.
*/


public class AQjmsMessages_ja extends ListResourceBundle
{

	public Object[][] getContents() {
	return contents;
    }

    static final Object[][] contents =
    {
        //begin JMS error codes
        // The message is modified to have {0}, {1} which can be used as placeholders
	{"101", "無効な送達モードです: {0}"},
	//101=Invalid Delivery Mode: {0}
	{"102", "機能: {0}はサポートされません。"},
	//102=Functionality: {0} is not supported
	{"103", "メソッドは各サブクラス別に実装してください。"},//103=Method is to be implemented by Sub-Classes
	{"104", "メッセージ・ペイロードの指定が必要です。"},	//104=Message payload needs to be specified
	{"105", "エージェントの指定が必要です"},//105 = Agent needs to be specified
	{"106", "1つのJMSConnectionで複数のオープン・セッションを保持することはできません。"},
	//106=A single JMSConnection cannot hold multiple open sessions
	{"107", "{0}では操作できません。"},//107=Operation cannot be executed on {0}
	//108=Message of type: {0} cannot be used with destination containing payload of type: {1}
	{"108", "型: {0} のメッセージは、型: {1}のペイロードを含む宛先に対しては使用できません。"},
	{"109", "クラスが見つかりません: {0}"},//109=Class Not Found: {0}
	{"110", "プロパティ: {0}は書込み不可です。"},//110=Property: {0} is read-only
	{"111", "接続の指定が必要です。"},	//111=Connection needs to be specified
	{"112", "接続が無効です。"},//112=Connection is not valid
	{"113", "接続が停止状態です。"},//113=Connection is stopped
	{"114", "接続はクローズされています。"},//114=Connection is closed
	{"115", "コンシューマはクローズされています。"},					//115=Consumer is Closed
	{"116", "サブスクライバ名の指定が必要です。"},				//116=SubscriberName needs to be specified
	{"117", "変換に失敗しました - 無効なプロパティ型です"},		//117=Conversion failed - Invalid Property Type
	{"118", "無効な値です。"},			//118=Invalid Value
	{"119", "無効なプロパティ値です。"},		//119=Invalid Property Value
	{"120", "デキューに失敗しました。"},				//120=Dequeue Failed
	{"121", "DestinationPropertyの指定が必要です。"},	//121=DestinationProperty needs to be specified
	{"122", "内部エラー: {0}"},						//122=Internal Error: {0}
	{"123", "間隔は{0}秒以上必要です。"},
	//123=Value of the time out interval must be greater than or equal to {0} seconds
	{"124", "無効なデキュー・モードです。"},			//124=Invalid DEQUEUE mode
	{"125", "無効なキューが指定されました。"},				//125=An Invalid Queue has been specified
	{"126", "無効な項目が指定されました。"},				//126=An Invalid Item has been specified
	{"127", "無効な宛先です。"},//127=Invalid Destination
	{"128", "無効なナビゲーション・モードです。"},		//128=Invalid NAVIGATION mode
	{"129", "無効なペイロード型です。"},		//129=Invalid Payload Type
	{"130", "JMSキューはマルチ・コンシューマには使用できません。"},
	//130=JMS queue cannot be used for Multi-Consumers
	{"131", "セッションはクローズされています。"},	//131=Session Closed
	{"132", "プロパティの最大数{0}を超えました"},	//132=Exceeded max property number: {0}
	{"133", "メッセージの指定が必要です。"},//133=Message needs to be specified
	{"134", "名前の指定が必要です。"},//134=name needs to be specified
	//135=Driver: {0} is not supported
	{"135", "ドライバ{0}はサポートされません。"},
	{"136", "ペイロード・ファクトリは、ADTペイロードを持つ宛先にのみ指定できます。"},
	//136=Payload factory can only be specified for destination with ADT payload
	{"137", "ペイロード・ファクトリは、ADTペイロードを持つ宛先に対して指定する必要があります。"},
	//137=Payload factory must be specified for destination with ADT payload
	{"138", "プロシージャはクローズされています。"},	//138=Procedure is closed
	{"139", "プロパティ名の指定が必要です。"},//139=propertyName needs to be specified
	//140=Invalid system property
	{"140", "無効なSystemプロパティです。"},
	{"141", "キュー表が無効です。"},						//141=The queue table is invalid
	{"142", "JMS項目はマルチ・コンシューマ対応のキュー表で作成する必要があります。"},
	//142=JMS items must be created in Multi-Consumer enabled queue table
	{"143", "キューの指定が必要です。"},			//143=queue needs to be specified
	{"144", "JMSキューはマルチ・コンシューマ対応のキュー表では作成できません。"},
	//144=JMS Queue cannot be created in Multi-Consumer queue table
	{"145", "無効な受信者リストです。"},					//145=An Invalid list of recipients
	{"146", "登録に失敗しました。"},						//146=Registration Failed
	{"147","ReplyTo宛先タイプが無効か、予約済'JMSReplyTo'エージェント名を使用しているか、またはQjmsDestinationでシリアライズ・エラーが発生しています"},
	{"148", "プロパティ名のサイズが制限を超えています"},	//148=Property Name Size Exceeded
	{"149", "サブスクライバの指定が必要です。"},
	{"150", "プロパティはサポートされません。"},
	{"151", "項目の型はEXCEPTIONにできません。"},	//151=Item type cannot be EXCEPTION
	{"152", "無効なアクセス・モードです。"},				//152=Invalid access mode
	{"153", "Systemプロパティの型が無効です。"},				//153=Invalid SYSTEM property type
	{"154", "SEQUENCE DEVIATIONの値が無効です。"},		//154=Invalid SEQUENCE DEVIATION value
	{"155", "AQ例外{0}"},							//155=AQException:  {0}
	{"156", "無効なクラス: {0}"},				//156=Invalid Class: {0}
	{"157", "I/O例外: {0}"},								//157=IOException: {0}
	{"158", "SQL例外: {0}"},								//158=SQLException: {0}
	{"159", "無効なセレクタ: {0}"},					//159=Invalid Selector: {0}
	{"160", "EOF例外: {0}"},						//160=EOFException: {0}
	{"161", "メッセージ形式例外: {0}"},				//161=MessageFormatException: {0}
	{"162", "メッセージは読取り不可です。"},						//162=Message is Read Only
	{"163", "メッセージは書込み不可です。"},					//163=Message is Write Only
	{"164", "該当する要素はありません。"},						//164=No such element
	{"165", "プロパティ値が最大サイズを超えています"},		//165=Property Value size exceeded
	{"166", "項目の指定が必要です。"},				//166=Item needs to be specified
	{"167", "ペイロード・ファクトリまたはSql_data_classの指定が必要です。"},
	//167=Payload factory or sql_data_class must be specified
	{"168", "ペイロード・ファクトリとsql_data_classの両方は指定できません。"},
	//168=Can not specify both payload factory and sql_data_class
	{"169", "Sql_data_classはNULLにできません。"},							//169=sql_data_class cannot be null
	{"170", "無効な関連メッセージIDです。"},
	//170=Invalid correlation message id
	{"171", "{0}を含んだメッセージが定義されていません。"},
	//171=Message containing {0} is not defined
	{"172", "複数のキュー表が問合せに一致しています: {0}"},
	//172=Multiple Queue Tables match the query: {0}
	{"173", "キュー表: {0} が見つかりません。"},//173=Queue Table: {0} not found
	{"174", "オブジェクト・ペイロードとともにキューのクラスを指定する必要があります。\n  dequeue(deq_option, payload_fact) またはdequeue(deq_option, sql_data_cl)を使用してください。"},
	//174=Need to specify the class of queue with the Object Payload. Use dequeue(deq_option, payload_fact) or dequeue(deq_option, sql_data_cl)
	{"175", "デキュー・オプションの指定が必要です。"},
	//175=Dequeue options must be specified
	{"176", "エンキュー・オプションの指定が必要です。 "},
	//176=Enqueue options must be specified
	{"177", "無効なペイロード・タイプ: ロー・ペイロード・キューにはdequeue(deq_option)を使用してください。"},
	//177=Invalid Payload Type: Use dequeue(deq_option) with Raw Payload Queue
	{"178", "無効なキュー名です - {0}"},
	//178=Invalid Queue Name - {0}
	{"179", "無効なキュー表名です - {0}"},
	//179=Invalid Queue Table Name - {0}
	{"180", "無効なキュー・タイプです。"},
	//180=Invalid Queue Type
	{"181", "wait_timeの値が無効です。"},
	//181=Invalid wait_time value
	{"182", "問合せで複数のキューが一致しています。"},
	//182=Multiple queues match the query
	{"183", "AQドライバが登録されていません。"},
	//183=AQ Driver is not Registered
	{"184", "キュー・オブジェクトが無効です。"},	//184=Invalid Queue Object
	{"185", "QueuePropertyの指定が必要です。"},
	//185=QueueProperty needs to be specified
	{"186", "QueueTablePropertyの指定が必要です。"},
	//186=QueueTableProperty needs to be specified
	{"187", "キュー表の指定が必要です。"},					//187=Queue Table needs to be specified
	{"188", "QueueTableオブジェクトが無効です。"},
	//188=Invalid QueueTable Object
	{"189", "バイト配列が小さすぎます。"},
	//189=Byte Array is too small
	{"190", "キュー: {0} が見つかりません。"},
	//190=Queue: {0} not found
	{"191", "sql_data_clはSQLDataインタフェースを実装しているクラスであることが必要です。"},
	//191=sql_data_cl needs to be a class that implements the SQLData interface
	{"192", "無効な可視性値です。"},
	//192=Invalid visibility value
	{"193", "JMSキューにRAW型のペイロードを含めることはできません。"},
	//193=Cannot enqueue RAW type payload into the JMS queue
	{"194", "セッション・オブジェクトが無効です。"},
	//194=InValid session object
	{"195", "無効なオブジェクト型: オブジェクトはCustomDatum/ORADataまたはSQLDataインタフェースを実装する必要があります"},
	// Invalid object type: the object must implement the CustomDatum/ORAData or SQLData interface
	{"196", "1つのJMSセッションで同じ宛先のオープンQueueBrowserを複数保持することはできません。"},
	// Multiple Open Queue Browsers per single JMS session for the same destination is not supported.
	{"197", "リモート・サブスクライバに対するエージェント・アドレスの指定が必要です。"},
	// Need to specify the agent address for the remote subscriber.
	{"198", "無効な操作: セッションに特権メッセージ・リスナーを設定しました。"},
	// Invalid Operation: Set Privileged message listener for the session.
	{"199", "メッセージの非同期受信の登録に失敗しました。"},
	// Registration for asynchronous receipt of messages failed.
	{"200", "宛先の指定が必要です。"},
	{"201", "すべての受信者をrecipient_listに指定する必要があります。"},
	// Need to specify all recipients
	{"202", "メッセージの非同期受信の登録解除に失敗しました。"},
	// Unregistration for asynchronous receipt of messages failed.
	{"203", "ペイロード・ファクトリの指定が必要です。 "}, 
	// Need to specify the payload factory
	{"204", "AQ JNIレイヤーでエラーが発生しました"}, //AQ: Error in JNI layer
	{"205", " ネーミング例外 "},//=Naming Exception 
	{"206", "XA例外XAError-{0} :: OracleError-{1} "},
	{"207", "JMS例外{0}"},
	{"208", "XML SQL例外 "},
	{"209", "XML SAX例外"},
	{"210", "XML解析例外 "},
	{"220", "接続できなくなりました"},					//AQ: Connection Lost
	{"221", "接続プールに使用可能な物理データベース接続がありません "},
	// AQ: no usable physical database connections in connection pool
	{"222", "無効なペイロード・ファクトリ型です"},//AQ: Invalid payload factory type
	{"223", "ペイロード・ファクトリはSys.AnyDataペイロードを持つ宛先に対してNULLである必要があります - かわりにタイプマップを使用します"},		
	// Payload Factory must be null for the dest with Sys.AnyData payload - use type map instead
	{"224", "タイプマップが無効です - Sys.AnyDataの宛先からメッセージを受信するにはSQLType/OraDataFactoryマッピングを移入する必要があります"},
	// Typemap invalid - SQLType/OraDataFactory mapping must be populated to receive messages from the destinations with Sys.AnyData 
	{"225", "JDBCドライバが無効です - この操作にはOCIドライバを使用する必要があります"},
	// JDBC driver invalid - must use OCI driver for this operation
	{"226", "ヘッダーのみのメッセージには本文がありません"},
	//AQ: Header only message has no body
	{"227", "トランザクションが未処理のJMSセッションへのコミットは無効です"},
	//Cannot commit a transacted session when not in transaction 
	{"228", "トランザクションが未処理のJMSセッションへのロールバックは無効です"},
	//Cannot rollback a transacted session when not in transaction
	{"229", "{0}を指定する必要があります。"},
	{"230", "アクティブなTopicSubscriberの永続サブスクリプションでの不正な操作"},
	// Illegal operation on actively subscribed durable topic subscription
	{"231", "一時的な宛先にあるコンシューマは、一時的な宛先を作成した同じ接続/セッションに属す必要があります。"},
	// Consumers on temporary destinations must be on the same connection/session that created the temporary destination
	{"232", "無効なユーザー/パスワードがJMS接続で指定されました。"},
	// Illegal user/password specified on JMS connection
	{"233", "必要なサブスクライバ情報が使用可能ではありません"},
	// Required subscriber information is not available
	{"234", "この操作は現行のメッセージング・ドメインでは許可されていません"},
	// This operation is not allowed in the current messaging domain
	{"235", "永続サブスクライバ名を非サブスクライブ・メソッドのトピックにリンクすることはできません。"},
	// Cannot link the durable subscriber name to the topic for the unsubscribe method.
	{"236", "OJMSで無効なOCIハンドルが見つかりました。"},
	// Invalid OCI handle found in OJMS.
	{"237", "メッセージ・リスナーのスレッドを起動できません。"},
	// Unable to start the message listener's thread.
	{"238", "トランザクションが処理済のJMSセッションへのリカバリは無効です"},
        //AQ: Cannot recover on a transacted JMS session
	{"239", "XAセッションへの{0}メソッドのコールは無効です。"},
	// AQ: The method {0} cannot be used on an XASession
	{"240", "他の操作の後のsetClientIDのコールは無効です。"},
	// setClientID is illegal after other operations have already executed.
	{"241", "コンシューマが使用している場合、一時的な宛先の削除は無効です。"},
	// Deleting a temporary destination when a consumer is still using it is illegal.
	{"242", "即時可視化および3フェーズ・エンキュー・プロセスの両方を使用したメッセージのエンキューは無効です。"},
        // Enqueue of message with both IMMEDIATE visibility and 3 phase enqueue processing is illegal
	{"243","トピック{0}が見つかりません"}
        //AQ: Topic {0} is not found.
    };

}
