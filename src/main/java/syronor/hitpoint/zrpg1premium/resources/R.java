package syronor.hitpoint.zrpg1premium.resources;

/**
 * resources用JAVAファイル
 *
 */
public final class R {
	private R() {
		// This constructor does nothing
	}

	public static final class array {
		private array() {
			// This constructor does nothing
		}

		//(課金) アイテムリスト
		public static final int kb_item_code = 0x7f030000;

		//(課金) 説明文
		public static final int kb_item_detail = 0x7f030001;

		//(課金) アイコン
		public static final int kb_item_icon = 0x7f030002;

		//(課金) アイテム名
		public static final int kb_item_name = 0x7f030003;

		//(課金) ポイント価格
		public static final int kb_item_point = 0x7f030004;

		//(課金) JPY価格
		public static final int kb_item_price = 0x7f030005;
	}

	public static final class bool {
		private bool() {
			// This constructor does nothing
		}

		//(課金) 月額制限の設定
		public static final int kb_monthly_limit = 0x7f050002;
	}

	public static final class drawable {
		private drawable() {
			// This constructor does nothing
		}

		public static final int bill_icon_en = 0x7f080050;
		public static final int bill_icon_point = 0x7f080051;

	}

	public static final class string {
		private string() {
			// This constructor does nothing
		}

		//(課金) 課金ポイント単位
		public static final int kb_point_unit = 0x7f0e0061;

		//(課金) 課金ポイント単位の表示位置。
		public static final int kb_point_unit_front = 0x7f0e0062;
	}
}
